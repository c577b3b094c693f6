// Stand-in for CustomOptions of the Mux data SDK (Kaltura adapter), which no registry serves.
package com.mux.stats.sdk.core

class CustomOptions {
    var sentryEnabled = true
        private set

    fun setSentryEnabled(enabled: Boolean) = apply { sentryEnabled = enabled }
}
