/*
 * Renders the notification settings screen in Compose: a top bar, a tappable club-notifications
 * row and a card of four match-event switches. NotificationPreferencesScreen reads the view
 * model's viewState and passes its four NotificationItem values down through
 * NotificationPreferencesContent and MatchNotifications, to one NotificationSwitch each. User
 * input goes back up only as callbacks: the club row calls onClickClubNotifications, and any
 * switch calls onToggleNotificationItem with the item it shows, so the view model decides the new
 * value. Update failures arrive separately as one-off events and are shown as a snackbar.
 */
package com.cysanix.football.burnley.settings.notifications

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belralin.icutils.utils.LocalSnackbarHostState
import com.belralin.icutils.utils.collectSharedFlowWithLifecycle
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.settings.R
import com.cysanix.football.burnley.settings.notifications.entities.NotificationItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

import kotlinx.coroutines.launch

@Composable
fun NotificationPreferencesScreen(
    viewModel: NotificationPreferencesViewModel
) {
    // The view model's tracking calls are tied to the screen's start and stop callbacks, not to
    // when this function recomposes.
    ScreenLifecycleTracker(
        onStart = {
            viewModel.startTracking()
        },
        onStop = {
            viewModel.endTracking()
        }
    )

    // This scope is cancelled when the screen leaves composition, which also cancels a snackbar
    // that is still waiting to be shown or dismissed.
    val coroutineScope = rememberCoroutineScope()
    // The host state is nullable. With no host provided, the error event still launches a
    // coroutine, but no snackbar is shown.
    val snackbarHostState = LocalSnackbarHostState.current
    // With `by`, every new view state the view model emits triggers a recomposition. Collection
    // pauses while the lifecycle is below STARTED.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    // The message is resolved here because stringResource is composable and cannot be called
    // inside the event callback or the launched coroutine.
    val updateNotificationsErrorMessage = stringResource(id = R.string.settings_notifications_update_error)
    // Events are one-shot, unlike viewState, so a given error is handled once rather than replayed
    // on recomposition.
    viewModel.events.collectSharedFlowWithLifecycle { event ->
        when (event) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so each event
            // gets its own coroutine. Errors that arrive close together are queued by the host
            // state rather than shown at the same time.
            NotificationPreferencesViewModel.Event.UpdateNotificationError -> coroutineScope.launch {
                snackbarHostState?.showSnackbar(updateNotificationsErrorMessage)
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopBarLayout(
            title = stringResource(R.string.topbar_title_notifications),
            showBackButton = true
        )
        // The content receives the four items as separate arguments rather than the whole view
        // state.
        NotificationPreferencesContent(
            modifier = Modifier.fillMaxSize(),
            lineupsNotificationItem = viewState.lineupsNotificationItem,
            kickOffNotificationItem = viewState.kickOffNotificationItem,
            goalsNotificationItem = viewState.goalsNotificationItem,
            cardsNotificationItem = viewState.cardsNotificationItem,
            onClickClubNotifications = viewModel::onClickClubNotifications,
            onToggleNotificationItem = viewModel::onToggleNotificationItem
        )
    }
}

@Composable
private fun NotificationPreferencesContent(
    modifier: Modifier = Modifier,
    lineupsNotificationItem: NotificationItem,
    kickOffNotificationItem: NotificationItem,
    goalsNotificationItem: NotificationItem,
    cardsNotificationItem: NotificationItem,
    onClickClubNotifications: () -> Unit,
    onToggleNotificationItem: (NotificationItem) -> Unit
) {
    Column(modifier = modifier) {
        // The layout puts a 24dp gap above the club row and an 8dp gap between the two surface
        // blocks.
        Spacer(modifier = Modifier.height(24.dp))

        // The clickable sits in the outer modifier, before ClubNotifications adds its background
        // and padding. As a result, the whole padded row is the tap target, and it is at least
        // 48dp tall.
        ClubNotifications(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable(onClick = onClickClubNotifications)
        )

        Spacer(modifier = Modifier.height(8.dp))

        MatchNotifications(
            modifier = Modifier.fillMaxWidth(),
            lineupsNotificationItem = lineupsNotificationItem,
            kickOffNotificationItem = kickOffNotificationItem,
            goalsNotificationItem = goalsNotificationItem,
            cardsNotificationItem = cardsNotificationItem,
            onToggleNotificationItem = onToggleNotificationItem
        )
    }
}

@Composable
internal fun ClubNotifications(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(color = BurnleyTheme.colors.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill = false lets the text column use at most the width left after the
        // icon and spacing. Long titles wrap instead of pushing the icon out, and short titles do
        // not stretch.
        Column(modifier = Modifier.weight(weight = 1f, fill = false)) {
            Text(
                text = stringResource(R.string.settings_notifications_club_notifications_title),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.headline
            )
            Text(
                text = stringResource(R.string.settings_notifications_club_notifications_subtitle),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.footnote
            )
        }
        // A null contentDescription makes the icon decorative to accessibility services. The row's
        // two texts carry its meaning.
        Icon(
            painter = painterResource(id = com.cysanix.football.burnley.common.ui.R.drawable.ic_web_link),
            contentDescription = null,
            tint = BurnleyTheme.colors.typePrimary
        )
    }
}

@Composable
internal fun MatchNotifications(
    modifier: Modifier = Modifier,
    lineupsNotificationItem: NotificationItem,
    kickOffNotificationItem: NotificationItem,
    goalsNotificationItem: NotificationItem,
    cardsNotificationItem: NotificationItem,
    onToggleNotificationItem: (NotificationItem) -> Unit
) {
    // Padding is applied after the background, so the surface colour also covers the 16dp inset.
    Column(
        modifier = modifier
            .background(color = BurnleyTheme.colors.surface)
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(R.string.settings_notifications_match_notifications_title),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.headline
        )
        // The four switches always appear in this fixed order: lineups, kick-off, goals, cards.
        // They share one callback and are told apart only by the item each passes.
        NotificationSwitch(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.settings_notifications_match_notifications_lineups,
            item = lineupsNotificationItem,
            onToggleNotificationItem = onToggleNotificationItem
        )
        NotificationSwitch(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.settings_notifications_match_notifications_kickoff,
            item = kickOffNotificationItem,
            onToggleNotificationItem = onToggleNotificationItem
        )
        NotificationSwitch(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.settings_notifications_match_notifications_goals,
            item = goalsNotificationItem,
            onToggleNotificationItem = onToggleNotificationItem
        )
        NotificationSwitch(
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.settings_notifications_match_notifications_cards,
            item = cardsNotificationItem,
            onToggleNotificationItem = onToggleNotificationItem
        )
    }
}

@Composable
private fun NotificationSwitch(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    item: NotificationItem,
    onToggleNotificationItem: (NotificationItem) -> Unit
) {
    // SpaceBetween pins the switch to the end of the row. The label's fill = false weight keeps a
    // long label from squeezing the switch.
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(textRes),
            modifier = Modifier.weight(weight = 1f, fill = false),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.body
        )
        // This is a controlled switch. The new boolean is ignored and the current item is sent
        // instead. For example, tapping an item with enabled = false sends that same item, and the
        // switch stays off until the view model emits an item with enabled = true.
        Switch(
            checked = item.enabled,
            onCheckedChange = { onToggleNotificationItem(item) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = BurnleyTheme.colors.brandPrimary,
                checkedTrackColor = BurnleyTheme.colors.brandPrimary,
                checkedTrackAlpha = 0.38f,
                uncheckedThumbColor = BurnleyTheme.colors.icon,
                uncheckedTrackColor = BurnleyTheme.colors.icon,
                uncheckedTrackAlpha = 0.38f
            )
        )
    }
}

@Composable
@Preview
private fun ClubNotificationsPreview() {
    ThemedPreview {
        // The preview uses the default modifier, so it shows no click handling and no 48dp minimum
        // height.
        ClubNotifications()
    }
}

@Composable
@Preview
private fun MatchNotificationsPreview() {
    ThemedPreview {
        // The preview passes a no-op toggle. The switches render their given enabled values but
        // never change.
        MatchNotifications(
            lineupsNotificationItem = NotificationItem.LineupsNotificationItem(enabled = false),
            kickOffNotificationItem = NotificationItem.KickOffNotificationItem(enabled = true),
            goalsNotificationItem = NotificationItem.GoalsNotificationItem(enabled = false),
            cardsNotificationItem = NotificationItem.CardsNotificationItem(enabled = true),
            onToggleNotificationItem = {}
        )
    }
}
