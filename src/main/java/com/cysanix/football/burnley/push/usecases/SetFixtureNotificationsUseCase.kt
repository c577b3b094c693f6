/*
 * Turns a user's notification toggle for a match into a fixture tag and an analytics event. On the
 * IO dispatcher it builds the tag, sends a structured tracking event, then upserts the tag through
 * TagsMediator. Any exception in these steps makes the Result a failure and sends a generic error
 * navigation event.
 */
package com.cysanix.football.burnley.push.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.navigation.NotificationGenericErrorEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.data.models.createFixtureTag
import com.cysanix.notification.tags.core.domain.models.SportTagType
import com.cysanix.tracker2.ICTracker
import com.cysanix.tracker2.models.TrackingEvent
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetFixtureNotificationsUseCase @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    internal val tagsMediator: TagsMediator,
    private val navigator: Navigator
) {
    suspend operator fun invoke(
        matchId: String?,
        homeTeamName: String?,
        awayTeamName: String?,
        startDateTime: LocalDateTime?,
        notificationsEnabled: Boolean,
    ): Result<Unit> = runCatching {
        withContext(dispatchers.io) {
            // A null start gives a null time; otherwise a 15:00 kickoff on the 1st yields 15:00 on
            // the 2nd.
            val notificationTime = startDateTime?.plusDays(1)

            val fixtureTag =
                createFixtureTag(matchId, SportTagType.FOOTBALL_OPTA, notificationsEnabled, notificationTime)
            val trackingEvent = TrackingEvent.Structured(
                category = "notifications",
                action = "button_pressed",
                label = "$homeTeamName Vs $awayTeamName",
                property = matchId,
                value = if (notificationsEnabled) 1.0 else 0.0
            )

            ICTracker.trackingEventBus.sendTrackingEvent(trackingEvent)
            tagsMediator.upsertTags(listOf(fixtureTag))
        }
    }.onFailure { navigator.sendNavigationEvent(NotificationGenericErrorEvent) }
}
