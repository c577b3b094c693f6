/*
 * Screen tracking event with fixed section and screen names, carrying only the supplied duration.
 */
package com.cysanix.football.burnley.live

import com.cysanix.tracker2.models.TrackingEvent
import java.time.Duration

data class LiveAudioBottomSheetScreenTrackingEvent(override val duration: Duration) : TrackingEvent.Screen(
    section = "Clarets+",
    duration = duration,
    screenName = "Clarets+ Live Audio",
)
