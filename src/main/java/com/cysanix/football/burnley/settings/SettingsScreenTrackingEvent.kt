/*
 * Screen-view tracking event named Settings that carries a duration and sets no previous screen.
 */
package com.cysanix.football.burnley.settings

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class SettingsScreenTrackingEvent(
    override val duration: Duration
) : TrackingEvent.Screen("Settings", duration, previousScreen = null, screenClass = "Settings")
