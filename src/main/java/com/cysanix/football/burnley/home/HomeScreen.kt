/*
 * Shows the club's home screen from a view model's state: a fixed top bar with a profile icon sits
 * above a pull-to-refresh list of home sections. HomeScreen collects the view model's state and
 * reads the notification permission. It maps every user action to a view model method and passes
 * the state and these callbacks into HomeScreenContent, which lays out the list. The notification
 * bell is the only action gated by the POST_NOTIFICATIONS permission; a pull-to-refresh reloads
 * data through the view model.
 */
package com.cysanix.football.burnley.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.cysanix.burnley.football.profile.LoginStatus
import com.cysanix.football.burnley.common.ui.components.PullToRefreshLayout
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.common.ui.components.UserProfileIconLayout
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.push.utils.handleNotificationPermissions
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.FortressDisplay
import com.cysanix.network2.core.resource.isLoading
import com.cysanix.ticketing.ui.entities.TicketEventItem
import com.cysanix.ticketing.ui.entities.TicketTransferInfoItem
import com.cysanix.tracker2.compose.ScreenLifecycleTracker
import java.util.Locale

/**
 * Stateful entry point: owns the permission state and the launcher, so the content below can stay
 * a plain function of state and callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    // Ties the view model's tracking start and end to this screen's start and stop.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )

    // Collection pauses while the lifecycle is below STARTED, and each new ViewState recomposes
    // the screen.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // The result callback is empty, so answering the system prompt does not itself call the view
    // model; any follow-up relies on the permission status read below.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
    // count as granted. SDK_INT never changes while the app runs, so the conditional
    // rememberPermissionState call keeps a stable place in composition.
    val hasNotificationsPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissionsState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        notificationPermissionsState.status
    } else {
        PermissionStatus.Granted
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Locale.ROOT keeps the uppercased title the same on every device, whatever its language
        // setting.
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.home_top_bar_title).uppercase(Locale.ROOT),
            false,
            textStyle = TextStyle(
                fontSize = 42.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FortressDisplay,
                lineHeight = 20.sp
            ),
            endContent = {
                UserProfileIconLayout(
                    modifier = Modifier.size(24.dp),
                    isLoggedIn = state.loginStatus is LoginStatus.LoggedIn,
                    firstName = state.loginStatus.firstName,
                    contentColor = BurnleyTheme.colors.onBrandPrimary,
                    backgroundColor = BurnleyTheme.colors.brandPrimary,
                    onClick = viewModel::onProfileClick
                )
            }
        )

        // The content gets only the granted flag, while the full status stays in this scope for
        // the bell handler, which needs to tell denial from a required rationale.
        HomeScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            hasNotificationsPermissions = hasNotificationsPermissions.isGranted,
            onSocialMediaClick = viewModel::onSocialMediaClick,
            onShopItemClick = viewModel::onShopItemClick,
            onMediaItemClick = viewModel::onMediaItemClick,
            onNewsViewAllClick = viewModel::onNewsViewAllClick,
            onVideoViewAllClick = viewModel::onVideoViewAllClick,
            onStandingsTableButtonClick = viewModel::onStandingsTableButtonClick,
            onWelcomeSignUpClick = viewModel::onWelcomeSignUpClick,
            onLiveItemClick = viewModel::onLiveItemClick,
            onLiveIdClicked = viewModel::onLiveIdClicked,
            onBuyTicketClicked = viewModel::onBuyTicketClicked,
            onMatchCentreClicked = viewModel::onMatchCentreClicked,
            onAllMatchesClicked = viewModel::navigateToAllMatches,
            onNotificationBellClicked = { matchCardItem ->
                handleNotificationPermissions(
                    status = hasNotificationsPermissions,
                    onPermissionGranted = { viewModel.onNotificationBellClicked(matchCardItem) },
                    onShowNotificationPrompt = { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) },
                    onShowNotificationRationaleDialog = { viewModel.noNotificationPermissions() }
                )
            },
            navigateToTicket = viewModel::navigateToTicket,
            navigateToTransferTicket = { eventItem, ticketItemTransfer ->
                viewModel.navigateToTransferTickets(
                    eventId = eventItem.eventId,
                    sourceSystem = eventItem.sourceSystem,
                    selectedTicketId = ticketItemTransfer.id
                )
            },
            onViewAllTicketsClicked = viewModel::navigateToTickets,
            onRefresh = { viewModel.loadData(isRefreshing = true) },
        )
    }
}

/**
 * Stateless layout: it reads only state and forwards callbacks. Previews or tests can drive it
 * without a view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    state: HomeViewModel.ViewState,
    hasNotificationsPermissions: Boolean,
    onSocialMediaClick: (SocialMedia) -> Unit,
    onShopItemClick: (String) -> Unit,
    onMediaItemClick: (MediaItem) -> Unit,
    onNewsViewAllClick: () -> Unit,
    onVideoViewAllClick: () -> Unit,
    onStandingsTableButtonClick: () -> Unit,
    onWelcomeSignUpClick: () -> Unit,
    onLiveItemClick: (LiveItem) -> Unit,
    onLiveIdClicked: (String?) -> Unit,
    onBuyTicketClicked: (String?) -> Unit,
    onMatchCentreClicked: (String) -> Unit,
    onAllMatchesClicked: () -> Unit,
    onNotificationBellClicked: (MatchCardItem) -> Unit,
    navigateToTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    navigateToTransferTicket: (TicketEventItem, TicketTransferInfoItem) -> Unit,
    onViewAllTicketsClicked: () -> Unit,
    onRefresh: () -> Unit
) {
    // The spinner shows only when items are loading and initialLoad is false. With isLoading true
    // and initialLoad true the expression is false, so the pull indicator stays hidden during the
    // first load. The same expression is passed to PullToRefreshLayout below, and the two must
    // stay identical or the indicator and layout disagree.
    val pullRefreshState = rememberPullRefreshState(
        state.items.isLoading && !state.initialLoad, onRefresh
    )
    PullToRefreshLayout(
        refreshing = state.items.isLoading && !state.initialLoad,
        state = pullRefreshState
    ) {
        // Sections sit 24dp apart, with 16dp of top padding below the top bar.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // homeContentItems adds the home sections to this list scope from the state, and every
            // callback is passed through unchanged.
            homeContentItems(
                state = state,
                onMediaItemClick = onMediaItemClick,
                onNewsViewAllClick = onNewsViewAllClick,
                onShopItemClick = onShopItemClick,
                onStandingsTableButtonClick = onStandingsTableButtonClick,
                onWelcomeSignUpClick = onWelcomeSignUpClick,
                hasNotificationsPermissions = hasNotificationsPermissions,
                onMatchCentreClicked = onMatchCentreClicked,
                onBuyTicketClicked = onBuyTicketClicked,
                onLiveIdClicked = onLiveIdClicked,
                onNotificationBellClicked = onNotificationBellClicked,
                onAllMatchesClicked = onAllMatchesClicked,
                onLiveItemClick = onLiveItemClick,
                onSocialMediaClick = onSocialMediaClick,
                navigateToTicket = navigateToTicket,
                navigateToTransferTicket = navigateToTransferTicket,
                onViewAllTicketsClicked = onViewAllTicketsClicked,
                onVideoViewAllClick = onVideoViewAllClick
            )
        }
    }
}
