/*
 * Builds the settings screen's item list from the login state and turns item taps into navigation
 * events. The view model collects the auth provider's logged-in flow for its whole lifetime. It
 * rebuilds the list on each emission and publishes it in the view state as a Resource: loading
 * first, then success, or error if the flow fails. Screen timing is kept apart from this, and
 * startTracking must run before endTracking for any event to be sent.
 */
package com.cysanix.football.burnley.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.AuthProvider
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.LicencesNavigationEvent
import com.cysanix.football.burnley.navigation.LocationServicesNavigationEvent
import com.cysanix.football.burnley.navigation.LoginEvent
import com.cysanix.football.burnley.navigation.LogoutEvent
import com.cysanix.football.burnley.navigation.MyAccountEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.NotificationPreferencesNavigationEvent
import com.cysanix.football.burnley.navigation.WebLinkResEvent
import com.cysanix.network2.core.resource.Resource
import com.cysanix.tracker2.ICTracker
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class SettingsViewModel @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val navigator: Navigator,
    private val authProvider: AuthProvider,
) : ViewModel() {

    data class ViewState(
        val items: Resource<List<SettingsItem>>? = null
    )

    internal var trackingData: SettingsScreenTrackingEvent? = null

    /**
     * Only this class writes the state; the UI reads the read-only viewState below.
     */
    private val _viewState = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    init {
        observeLogin()
    }

    private fun observeLogin() {
        // flowOn moves only the upstream login flow to the default dispatcher, while getItems and
        // the state update run in viewModelScope's context.
        authProvider.isLoggedInFlow()
            .flowOn(dispatchers.default)
            .map { getItems(it) }
            .map { Resource.success(it) }
            .onStart { emit(Resource.loading(null)) }
            .catch { e -> emit(Resource.error(null, e)) }
            .onEach { resource ->
                _viewState.update { it.copy(resource) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Logged in gives six items (account, logout, notifications, location, licences, delete
     * account) and logged out gives five (login then the same four); isLastInSection marks the
     * last item of the auth and settings groups.
     */
    fun getItems(isLoggedIn: Boolean): List<SettingsItem> = buildList {
        if (isLoggedIn) {
            add(SettingsItem.Navigation(R.string.settings_item_account, MyAccountEvent("More Menu - Settings"), style = SettingsItem.Style.AUTH))
            add(SettingsItem.Navigation(R.string.settings_item_logout, LogoutEvent, style = SettingsItem.Style.AUTH, isLastInSection = true))
        } else {
            add(SettingsItem.Navigation(R.string.settings_item_login, LoginEvent, style = SettingsItem.Style.AUTH, isLastInSection = true))
        }
        add(SettingsItem.Navigation(R.string.settings_item_notifications, NotificationPreferencesNavigationEvent, style = SettingsItem.Style.SETTINGS))
        add(SettingsItem.Navigation(R.string.settings_item_location_services, LocationServicesNavigationEvent, style = SettingsItem.Style.SETTINGS, isLastInSection = true))
        add(SettingsItem.Navigation(R.string.settings_item_licenses, LicencesNavigationEvent, style = SettingsItem.Style.MISC))
        add(SettingsItem.Navigation(R.string.settings_item_delete_account, BridgeArticleEvent(BridgeData.DELETE_ACCOUNT_ARTICLE_ID), style = SettingsItem.Style.MISC))
    }

    fun handleItem(item: SettingsItem) {
        // WebLink items carry no event of their own, so one is built from their url and tracking
        // name.
        val navigationEvent = when (item) {
            is SettingsItem.Navigation -> item.navigationEvent
            is SettingsItem.WebLink -> WebLinkResEvent(item.url, item.trackingName)
        }
        navigator.sendNavigationEvent(navigationEvent)
    }

    fun startTracking() {
        // Each call starts a fresh timing window with zero duration.
        trackingData = SettingsScreenTrackingEvent(duration = Duration.ZERO)
    }

    fun endTracking() {
        // Without a prior startTracking nothing is sent; trackingData is not cleared, so a second
        // call sends again.
        trackingData?.let {
            ICTracker.trackingEventBus.sendTrackingEvent(
                it.withDurationCalculated(),
            )
        }
    }
}
