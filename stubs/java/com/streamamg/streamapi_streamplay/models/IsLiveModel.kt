// Stand-in for the "is live" answer of the StreamAMG "streamapi_streamplay" SDK, which no registry
// serves: the JSON {"isLive": true}.
package com.streamamg.streamapi_streamplay.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IsLiveModel(
    @SerialName("isLive")
    val live: Boolean = false
) {
    fun isLive(): Boolean = live
}
