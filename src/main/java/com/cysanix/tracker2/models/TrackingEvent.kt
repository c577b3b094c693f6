package com.cysanix.tracker2.models

import java.time.Duration

/** Something the user did or saw, sent to the trackers through ICTracker.trackingEventBus. */
sealed class TrackingEvent {

    /**
     * A screen that was shown for [duration]. Screens are built with a zero duration when they
     * appear; [withDurationCalculated] gives the same screen with the time it has been shown.
     */
    open class Screen(
        open val screenName: String,
        open val duration: Duration,
        val section: String? = null,
        val subSection: String? = null,
        val previousScreen: String? = null,
        val screenClass: String? = null,
        open val title: String? = null,
        val properties: Map<String, String> = emptyMap(),
    ) : TrackingEvent() {
        private val shownAtNanos = System.nanoTime()

        fun withDurationCalculated(): Screen = Shown(this, Duration.ofNanos(System.nanoTime() - shownAtNanos))

        private class Shown(screen: Screen, override val duration: Duration) : Screen(
            screen.screenName, duration, screen.section, screen.subSection, screen.previousScreen,
            screen.screenClass, screen.title, screen.properties,
        )
    }

    data class Structured(
        val category: String,
        val action: String,
        val label: String? = null,
        val property: String? = null,
        val value: Double? = null,
    ) : TrackingEvent()

    data class WebLink(
        val name: String,
        val url: String,
        val contentId: String?,
        val contentDescription: String?,
    ) : TrackingEvent()

    data class PushNotification(
        val id: String,
        val title: String,
        val body: String,
        val url: String?,
    ) : TrackingEvent()
}
