// Stand-in for MuxStatsKaltura and MuxNetworkRequests of the Mux Kaltura adapter, which no registry
// serves: they keep what they are given and send nothing.
package com.mux.stats.sdk.muxkalturasdk

import android.content.Context
import com.mux.stats.sdk.core.CustomOptions
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.muxstats.INetworkRequest

class MuxNetworkRequests : INetworkRequest

class MuxStatsKaltura(
    context: Context,
    val player: Any?,
    val playerName: String,
    val customerData: CustomerData,
    val customOptions: CustomOptions,
    val networkRequest: INetworkRequest?
) {
    var screenSize: Pair<Int, Int>? = null
        private set

    var released = false
        private set

    fun setScreenSize(width: Int, height: Int) {
        screenSize = width to height
    }

    fun release() {
        released = true
    }
}
