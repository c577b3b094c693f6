// Stand-in for StreamAMGSDK of the StreamAMG "streamapi_core" SDK, which no registry serves.
// It keeps the environment it is given and does nothing else.
package com.streamamg.streamapi_core

import android.content.Context
import com.streamamg.streamapi_core.constants.StreamAPIEnvironment

class StreamAMGSDK private constructor() {

    var environment: StreamAPIEnvironment? = null
        private set

    fun initialise(context: Context, environment: StreamAPIEnvironment) {
        this.environment = environment
    }

    companion object {
        private val instance = StreamAMGSDK()

        fun getInstance(): StreamAMGSDK = instance
    }
}
