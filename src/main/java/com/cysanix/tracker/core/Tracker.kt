/*
 * Shares one tracking manager, which must be set before use, and one broadcaster.
 */
package com.cysanix.tracker.core

object Tracker {

    lateinit var trackingManager: TrackingManager

    val broadcaster by lazy {
        TrackingBroadcaster()
    }

}
