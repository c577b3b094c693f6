// Stand-in for UUID of the Mux data SDK (Kaltura adapter), which no registry serves.
package com.mux.stats.sdk.core.util

object UUID {
    @JvmStatic
    fun generateUUID(): String = java.util.UUID.randomUUID().toString()
}
