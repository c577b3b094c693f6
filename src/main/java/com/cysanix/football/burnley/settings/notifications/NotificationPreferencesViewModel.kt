/*
 * Shows four match-notification switches (lineups, kick-off, goals, cards) and writes their
 * changes back as device tags. At construction the ViewModel starts collecting tags from
 * TagsMediator, reduces each emission to one enabled flag per item, and writes those flags into
 * viewState. A toggle upserts tags but leaves viewState alone, so a switch only moves when the tag
 * flow emits again. Failures come out through events, and startTracking must run before
 * endTracking for a screen event to be sent.
 */
package com.cysanix.football.burnley.settings.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NotificationsSettingsEvent
import com.cysanix.football.burnley.settings.notifications.entities.NotificationItem
import com.cysanix.network2.android.timberErrorHandler
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.notification.tags.core.domain.models.Tag
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationPreferencesViewModel @Inject constructor(
    private val tagsMediator: TagsMediator,
    private val dispatchers: CoroutineDispatchers,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Stays null until startTracking runs, so endTracking sends nothing before then.
     */
    internal var trackingData: NotificationPreferencesScreenTrackingEvent? = null

    private val _viewState = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * With no replay or buffer, an emit while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    init {
        getNotificationTags()
    }

    /**
     * Collection is launched in viewModelScope, so it runs until the ViewModel is cleared.
     */
    private fun getNotificationTags() {
        val tagsFlow = tagsMediator.getTags()
        tagsFlow
            .map {
                // The tag names to match come from the items already in viewState, while the
                // enabled values come from the emitted list. An item is on only if all of its
                // names are present with value true.
                DataPayload(
                    lineupsNotifications = it.containsTags(viewState.value.lineupsNotificationItem.tags),
                    kickOffNotifications = it.containsTags(viewState.value.kickOffNotificationItem.tags),
                    goalsNotifications = it.containsTags(viewState.value.goalsNotificationItem.tags),
                    cardsNotifications = it.containsTags(viewState.value.cardsNotificationItem.tags),
                )
            }
            .flowOn(dispatchers.io + timberErrorHandler)
            .onEach {
                // Each emission replaces just the enabled flag of every item and keeps its tags.
                withContext(dispatchers.main) {
                    _viewState.update { currentState ->
                        currentState.copy(
                            lineupsNotificationItem = currentState.lineupsNotificationItem.copy(
                                enabled = it.lineupsNotifications,
                            ),
                            kickOffNotificationItem = currentState.kickOffNotificationItem.copy(
                                enabled = it.kickOffNotifications,
                            ),
                            goalsNotificationItem = currentState.goalsNotificationItem.copy(
                                enabled = it.goalsNotifications,
                            ),
                            cardsNotificationItem = currentState.cardsNotificationItem.copy(
                                enabled = it.cardsNotifications,
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onToggleNotificationItem(notificationItem: NotificationItem) {
        viewModelScope.launch(dispatchers.io) {
            // The item carries its enabled value from before the toggle, so each of its tags is
            // written with the opposite value. For example, enabled = true writes false to every
            // tag.
            val tags =
                notificationItem.tags.map { DeviceTag(it, !notificationItem.enabled) }
            // Any exception from the upsert is turned into an UpdateNotificationError event
            // instead of escaping the coroutine.
            runCatching {
                tagsMediator.upsertTags(tags)
            }.onFailure {
                _events.emit(Event.UpdateNotificationError)
            }
        }
    }

    fun onClickClubNotifications() {
        navigator.sendNavigationEvent(NotificationsSettingsEvent)
    }

    fun startTracking() {
        // Resets any earlier tracking data to a fresh event with zero duration.
        trackingData = NotificationPreferencesScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        // The same trackingData is kept after sending, so calling this twice sends the event
        // twice.
        trackingData?.let { ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated()) }
    }

    sealed class Event {
        data object UpdateNotificationError : Event()
    }

    // True when every name in tagList has a matching tag whose value is true.
    private fun List<Tag>.containsTags(tagList: List<String>): Boolean {
        // With an empty tagList, all returns true, so an item with no tags counts as enabled.
        return tagList.all { tagName ->
            any { tag -> tag.name == tagName && tag.value == true }
        }
    }

    /**
     * Every item starts disabled until the first tag emission arrives.
     */
    data class ViewState(
        val lineupsNotificationItem: NotificationItem.LineupsNotificationItem = NotificationItem.LineupsNotificationItem(false),
        val kickOffNotificationItem: NotificationItem.KickOffNotificationItem = NotificationItem.KickOffNotificationItem(false),
        val goalsNotificationItem: NotificationItem.GoalsNotificationItem = NotificationItem.GoalsNotificationItem(false),
        val cardsNotificationItem: NotificationItem.CardsNotificationItem = NotificationItem.CardsNotificationItem(false),
    )

    /**
     * Holds the four flags worked out on the io dispatcher, before they are applied on main.
     */
    private data class DataPayload(
        val lineupsNotifications: Boolean,
        val kickOffNotifications: Boolean,
        val goalsNotifications: Boolean,
        val cardsNotifications: Boolean,
    )

}
