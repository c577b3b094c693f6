/*
 * Supplies the More menu screen with a fixed item list and the user's login status, and turns taps
 * into navigation events. A single StateFlow holds ViewState, which starts with the default items
 * and an Unknown status; each emitted login status replaces only the status. Where a profile tap
 * leads depends on the latest status. endTracking sends an event only after startTracking has
 * created one.
 */
package com.cysanix.football.burnley.menu

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.burnley.football.profile.GetLoginStatusUseCase
import com.cysanix.burnley.football.profile.LoginStatus
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.common.ui.usecases.SocialMediaClickedUseCase
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NewsNavigationEvent
import com.cysanix.football.burnley.navigation.SettingsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadStatsNavigationEvent
import com.cysanix.football.burnley.navigation.SquadsNavigationEvent
import com.cysanix.football.burnley.navigation.WebLinkResEvent
import com.cysanix.tracker2.ICTracker

import java.time.Duration

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class MoreMenuViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val navigator: Navigator,
    private val socialMediaClickedUseCase: SocialMediaClickedUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase
) : ViewModel() {

    /**
     * The order sets the layout: four primary links, a Space, four secondary links, another Space,
     * then the social row. Links without an explicit type use PRIMARY.
     */
    internal val defaultItems =
        listOf(
            MenuItem.Link.Navigation(
                text = R.string.menu_item_latest,
                navigationEvent = NewsNavigationEvent
            ),
            MenuItem.Link.Navigation(
                text = R.string.menu_item_squads,
                navigationEvent = SquadsNavigationEvent()
            ),
            MenuItem.Link.Navigation(
                text = R.string.menu_item_team_stats,
                navigationEvent = SquadStatsNavigationEvent
            ),
            MenuItem.Link.Web(
                text = R.string.menu_item_shop,
                url = R.string.menu_item_shop_url,
                trackingName = "Shop"
            ),
            MenuItem.Space,
            MenuItem.Link.Navigation(
                text = R.string.menu_item_about,
                type = MenuItem.Link.Type.SECONDARY,
                navigationEvent = BridgeArticleEvent(BridgeData.ABOUT_ARTICLE_ID)
            ),
            MenuItem.Link.Navigation(
                text = R.string.menu_item_partners,
                type = MenuItem.Link.Type.SECONDARY,
                navigationEvent = BridgeArticleEvent(BridgeData.PARTNERS_ARTICLE_ID)
            ),
            MenuItem.Link.Navigation(
                text = R.string.menu_item_help,
                type = MenuItem.Link.Type.SECONDARY,
                navigationEvent = BridgeArticleEvent(BridgeData.HELP_ARTICLE_ID)
            ),
            MenuItem.Link.Navigation(
                text = R.string.menu_item_settings,
                type = MenuItem.Link.Type.SECONDARY,
                navigationEvent = SettingsNavigationEvent
            ),
            MenuItem.Space,
            MenuItem.SocialLinks
        )

    private val _viewState = MutableStateFlow(
        ViewState(defaultItems)
    )

    val viewState = _viewState.asStateFlow()

    init {
        observeLoginStatus()
    }

    private fun observeLoginStatus() {
        // flowOn moves only the upstream use-case flow onto the default dispatcher. The update in
        // onEach runs in viewModelScope, and launchIn cancels collection when the view model is
        // cleared.
        getLoginStatusUseCase()
            .flowOn(dispatchers.default)
            .onEach { status ->
                _viewState.update {
                    it.copy(loginStatus = status)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Web links are not opened here; their url resource id and tracking name are wrapped in a
     * WebLinkResEvent for the navigator.
     */
    fun handleLink(link: MenuItem.Link) {
        when (link) {
            is MenuItem.Link.Navigation -> navigator.sendNavigationEvent(link.navigationEvent)
            is MenuItem.Link.Web -> navigator.sendNavigationEvent(
                WebLinkResEvent(link.url, link.trackingName)
            )
        }
    }

    /**
     * The fixed "More Menu" label matches the tracking event's section, so social clicks are
     * attributed to this screen.
     */
    fun handleSocialLink(media: SocialMedia) {
        socialMediaClickedUseCase(media, "More Menu")
    }

    @VisibleForTesting
    var trackingData: MoreMenuScreenTrackingEvent? = null

    /**
     * Creates a fresh event with zero duration, and each call replaces any earlier one.
     */
    fun startTracking() {
        trackingData = MoreMenuScreenTrackingEvent(
            duration = Duration.ofMillis(0)
        )
    }

    /**
     * Does nothing if startTracking was never called; otherwise the stored event goes through
     * withDurationCalculated and is sent on the shared tracking bus.
     */
    fun endTracking() {
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(it.withDurationCalculated())
        }
    }

    fun onProfileClick() {
        // Reads the current state synchronously. Only LoggedIn leads to settings, so Unknown
        // (before the first emission) and any other status send LoginEvent.
        val navEvent = if (viewState.value.loginStatus is LoginStatus.LoggedIn) {
            SettingsNavigationEvent
        } else {
            LoginEvent
        }
        navigator.sendNavigationEvent(navEvent)
    }

    /**
     * The defaults give an empty menu and an Unknown status; this view model always supplies
     * defaultItems when it creates the state.
     */
    data class ViewState(
        val items: List<MenuItem> = emptyList(),
        val loginStatus: LoginStatus = LoginStatus.Unknown
    )
}
