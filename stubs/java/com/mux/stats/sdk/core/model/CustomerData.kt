// Stand-in for the customer data models of the Mux data SDK (Kaltura adapter), which no registry
// serves: they keep what they are given.
package com.mux.stats.sdk.core.model

class CustomerPlayerData {
    var environmentKey: String? = null
}

class CustomerVideoData {
    var videoId: String? = null
    var videoTitle: String? = null
}

class CustomerViewData {
    var viewSessionId: String? = null
}

class CustomerData(
    val customerPlayerData: CustomerPlayerData,
    val customerVideoData: CustomerVideoData,
    val customerViewData: CustomerViewData
)
