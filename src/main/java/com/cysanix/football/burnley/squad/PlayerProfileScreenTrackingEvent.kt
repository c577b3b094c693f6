/*
 * Tracks a Profile-section screen view; a null name still yields the title "Profile - null".
 */
package com.cysanix.football.burnley.squad

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class PlayerProfileScreenTrackingEvent(
    val name: String?,
    override val duration: Duration
): TrackingEvent.Screen(
    screenName = "Profile - $name",
    duration = duration,
    section = "Profile"
)
