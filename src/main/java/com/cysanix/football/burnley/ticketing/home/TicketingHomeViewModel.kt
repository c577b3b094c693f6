/*
 * Turns taps on ticketing home entries into navigation events and times the screen for analytics.
 * handleItem loads the remote config links on the default dispatcher, maps the tapped item to the
 * ticket list screen, a bridged article or a web link, and passes that event to the navigator.
 * startTracking must run before endTracking, because endTracking sends nothing until an event has
 * been created.
 */
package com.cysanix.football.burnley.ticketing.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigLinksUseCase
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.MainNavigationEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.TicketsListScreenEvent
import com.cysanix.football.burnley.navigation.WebLinkEvent
import com.cysanix.tracker2.ICTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TicketingHomeViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val navigator: Navigator,
    private val getRemoteConfigLinksUseCase: GetRemoteConfigLinksUseCase,
): ViewModel() {

    private companion object {
        const val TRACKING_CONTENT_DESC = "Ticket Home"
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * Null until startTracking runs; it holds the event whose duration endTracking calculates and
     * sends.
     */
    private var trackingData: TicketingHomeScreenTrackingEvent? = null

    fun handleItem(item: TicketingHomeItem) {
        viewModelScope.launch(dispatchers.default) {
            // When no links come back, the tap is dropped with no navigation, even for entries
            // such as TicketWallet that use no link.
            val links = getRemoteConfigLinksUseCase.invoke() ?: return@launch

            // The when covers every case of the sealed class, so adding a new home item forces a
            // new branch here.
            val event: MainNavigationEvent = when (item) {
                TicketingHomeItem.TicketWallet -> {
                    TicketsListScreenEvent()
                }
                TicketingHomeItem.BuyTickets -> {
                    WebLinkEvent(links.buyTickets, "Tickets Online", TRACKING_CONTENT_DESC)
                }
                TicketingHomeItem.Hospitality -> {
                    WebLinkEvent(links.hospitality, "Hospitality Online", TRACKING_CONTENT_DESC)
                }
                TicketingHomeItem.MatchdayInfo -> {
                    BridgeArticleEvent(BridgeData.MATCHDAY_INFO_ARTICLE_ID)
                }
                TicketingHomeItem.ConferenceAndEvents -> {
                    WebLinkEvent(links.conferenceAndEvents, "Conference and Events Online", TRACKING_CONTENT_DESC)
                }
                TicketingHomeItem.Memberships -> {
                    WebLinkEvent(links.memberships, "Memberships Online", TRACKING_CONTENT_DESC)
                }
            }
            navigator.sendNavigationEvent(event)
        }
    }

    fun startTracking() {
        // Calling this again replaces any event that has not yet been sent.
        trackingData = TicketingHomeScreenTrackingEvent(Duration.ZERO)
    }

    fun endTracking() {
        // trackingData is not cleared after sending, so calling endTracking twice sends the same
        // event again.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    /**
     * The default list sets the order in which items reach the screen; MatchdayInfo comes before
     * ConferenceAndEvents, which differs from the order the items are declared in.
     */
    data class ViewState(
        val items: List<TicketingHomeItem> = listOf(
            TicketingHomeItem.TicketWallet,
            TicketingHomeItem.BuyTickets,
            TicketingHomeItem.Hospitality,
            TicketingHomeItem.MatchdayInfo,
            TicketingHomeItem.ConferenceAndEvents,
            TicketingHomeItem.Memberships,
        )
    )
}
