/*
 * Shows the ticket detail screen for one event. The entry composable ties tracking to the screen
 * lifecycle, keeps the window at full brightness with screenshots blocked while it is composed,
 * starts the view model's load once and draws a title from the view model's state. The content
 * shows a spinner until tickets exist, then a horizontal pager of ticket cards above a navigation
 * bar. Each change of the pager's current page goes back to the view model through
 * updateCurrentTicket, which in turn drives the "n of m" title. The brightness and screenshot
 * helpers do nothing unless the context is an Activity.
 */
package com.cysanix.football.burnley.ticketing.detail

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.football.burnley.ticketing.burnleyTicketLayoutStyle
import com.cysanix.football.burnley.ticketing.burnleyTicketTransferStatusStyle
import com.cysanix.football.burnley.ticketing.burnleyTicketsNavigationBarStyle
import com.cysanix.football.burnley.ticketing.safeScrollNext
import com.cysanix.football.burnley.ticketing.safeScrollPrevious
import com.cysanix.network2.core.resource.isNullOrLoading
import com.cysanix.ticketing.ui.entities.TicketItem
import com.cysanix.ticketing.ui.entities.TicketTransferStatus
import com.cysanix.ticketing.ui.layouts.TicketLayout
import com.cysanix.ticketing.ui.layouts.TicketTransferStatusLayout
import com.cysanix.ticketing.ui.layouts.TicketsNavigationBar
import com.cysanix.ticketing.ui.theme.LocalTicketingThemeScope
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun TicketingDetailScreen(
    viewModel: TicketingDetailViewModel,
    eventId: String,
    sourceSystem: String,
    ticketIds: List<String>,
    preselectTicketId: String? = null,
) {
    // Tracking starts and stops with the screen's lifecycle rather than with composition, so it
    // pauses while the screen is in the background.
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking,
    )

    val context = LocalContext.current
    // Full brightness and no screenshots while the tickets are on screen
    DisposableEffect(Unit) {
        setBrightness(context, true)
        setScreenshotEnabled(context, false)
        // Leaving composition restores the defaults, not whatever values the window had before.
        // The window then follows the system brightness and allows screenshots again.
        onDispose {
            setBrightness(context, false)
            setScreenshotEnabled(context, true)
        }
    }

    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Keyed on the view model, so this runs once per view model instance. A recomposition with a
    // different eventId or ticketIds but the same view model does not load again.
    LaunchedEffect(viewModel) {
        viewModel.initialLoad(
            eventId,
            sourceSystem,
            ticketIds,
            preselectTicketId,
        )
    }

    val tickets = state.tickets?.data.orEmpty()
    val ticketCount = tickets.size
    // Falls back to 0 until the view model reports an index. For example, index 2 with 5 tickets
    // gives the template the arguments 3 and 5.
    val currentIndex = state.currentTicketIndex ?: 0

    Column {
        TopBarLayout(
            modifier = Modifier.fillMaxWidth(),
            title = if (ticketCount > 0) {
                stringResource(
                    R.string.ticket_details_title_template,
                    currentIndex + 1,
                    ticketCount,
                )
            } else {
                ""
            },
            true,
        )
        TicketingDetailScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = state,
            onTransferTicketsClicked = viewModel::navigateToTransferTickets,
            onTicketChanged = { item, index, _ ->
                viewModel.updateCurrentTicket(item, index)
            },
        )
    }
}

@Composable
private fun TicketingDetailScreenContent(
    modifier: Modifier = Modifier,
    state: TicketingDetailViewModel.ViewState,
    onTransferTicketsClicked: () -> Unit,
    onTicketChanged: (TicketItem?, Int, Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val tickets = state.tickets?.data ?: emptyList()
    // This is recomputed whenever the remembered key, the tickets list, compares unequal to the
    // previous one.
    val ticketCount = remember(tickets) {
        tickets.size
    }

    // The spinner only replaces the pager before the first result and while loading with no tickets
    // yet. A refresh that already has tickets keeps the pager showing. Returning early means the
    // pager state below is first remembered only once tickets exist.
    if (state.tickets.isNullOrLoading && state.tickets?.data.isNullOrEmpty()) {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = TicketingTheme.colors.secondary,
            )
        }
        return
    }

    // This only seeds the pager's first page. rememberPagerState keeps its own page after that, so
    // later changes to preselectTicketIndex do not move it.
    val currentIndex = state.preselectTicketIndex ?: 0

    // pageCount is a lambda reading ticketCount, so the pager follows the current list size.
    val pagerState = rememberPagerState(
        initialPage = currentIndex,
        pageCount = { ticketCount },
    )

    // snapshotFlow emits the current page as soon as collection starts, so the initial page is
    // reported too. Restarting on a new tickets list makes the callback index into the latest
    // list. getOrNull passes a null item when the page is beyond the list.
    LaunchedEffect(pagerState, tickets) {
        snapshotFlow { pagerState.currentPage }
            .collect { index ->
                onTicketChanged(
                    tickets.getOrNull(index),
                    index,
                    ticketCount,
                )
            }
    }

    Column(
        modifier = modifier,
    ) {
        // verticalScroll lets a tall ticket scroll inside its page. The 80dp bottom padding leaves
        // room below the card content.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top,
        ) { pageIndex ->
            TicketDetailsLayout(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 80.dp,
                ),
                item = tickets[pageIndex],
            )
        }

        // The bar reads pagerState.currentPage, so it changes as soon as the page changes. The
        // previous and next clicks launch their scrolls in the composition's coroutine scope,
        // passing the ticket count to the helpers.
        TicketsNavigationBar(
            modifier = Modifier.fillMaxWidth(),
            scope = LocalTicketingThemeScope.current,
            currentTicketIndex = pagerState.currentPage,
            numTickets = ticketCount,
            transferEnabled = state.canTransferTickets,
            onPreviousTicketClicked = { pagerState.safeScrollPrevious(ticketCount, coroutineScope) },
            onNextTicketClicked = { pagerState.safeScrollNext(ticketCount, coroutineScope) },
            onTransferTicketsClicked = onTransferTicketsClicked,
            style = burnleyTicketsNavigationBarStyle,
        )
    }
}

@Composable
private fun TicketDetailsLayout(
    modifier: Modifier = Modifier,
    item: TicketItem,
) {
    // The status block appears only for TransferCodeGenerated or TransferComplete. Any other
    // status shows just the ticket card.
    val showTicketTransferStatus =
        remember(item.transferStatus) {
            item.transferStatus is TicketTransferStatus.TransferCodeGenerated ||
                item.transferStatus is TicketTransferStatus.TransferComplete
        }

    Column(
        modifier = modifier,
    ) {
        // The waiver and NFC pass actions are given empty handlers on this screen.
        TicketLayout(
            scope = LocalTicketingThemeScope.current,
            ticket = item,
            logoSlot = ticketCrestLogoSlot,
            style = burnleyTicketLayoutStyle,
            onWaiverButtonClick = {},
            onNfcPassClicked = {},
        )

        if (showTicketTransferStatus) {
            Spacer(modifier = Modifier.height(16.dp))
            TicketTransferStatusLayout(
                modifier = Modifier
                    .fillMaxWidth(),
                scope = LocalTicketingThemeScope.current,
                style = burnleyTicketTransferStatusStyle,
                data = item.transferStatus,
            )
        }
    }
}

/**
 * LocalContext may be a wrapper rather than the Activity itself. In that case the cast fails and
 * the call returns without changing anything.
 */
fun setBrightness(context: Context, isFull: Boolean) {
    val activity = (context as? Activity) ?: return

    // The attributes object is changed and then assigned back. The reassignment is what applies
    // the new brightness to the window.
    val layoutParams = activity.window.attributes
    // BRIGHTNESS_OVERRIDE_FULL forces maximum brightness for this window only.
    // BRIGHTNESS_OVERRIDE_NONE hands control back to the user's system setting.
    layoutParams.screenBrightness =
        if (isFull) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    activity.window.attributes = layoutParams
}

fun setScreenshotEnabled(context: Context, enabled: Boolean) {
    val activity = (context as? Activity) ?: return
    val window = activity.window
    // FLAG_SECURE blocks screenshots and screen recording of this window. Passing the flag as both
    // value and mask sets only that bit and leaves the other window flags untouched.
    if (!enabled) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
