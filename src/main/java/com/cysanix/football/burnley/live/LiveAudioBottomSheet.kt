/*
 * Renders a bottom sheet for a live audio item. The entry composable collects the view model's
 * state and hands it, with the view model's click handlers, to a stateless content composable.
 * That composable shows a spinner while the item loads, then a thumbnail, title, optional match
 * card and a play/pause button. The sheet asks to be hidden when the item errors, when it
 * completes with no data, and before the match centre opens. Tracking start and end are passed as
 * the screen's start and stop callbacks.
 */
package com.cysanix.football.burnley.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cysanix.football.burnley.common.ui.components.BurnleyBottomSheet
import com.cysanix.football.burnley.common.ui.components.match.MatchCardLayout
import com.cysanix.football.burnley.common.ui.entities.mockMatchCardItem
import com.cysanix.football.burnley.live.entities.mockLiveItem1
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout
import com.cysanix.network2.core.resource.Resource
import com.cysanix.network2.core.resource.isComplete
import com.cysanix.network2.core.resource.isError
import com.cysanix.network2.core.resource.isNullOrLoading
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun LiveAudioBottomSheet(viewModel: LiveAudioBottomSheetViewModel, hideBottomSheet: () -> Unit) {
    ScreenLifecycleTracker(
        onStart = viewModel::startTracking,
        onStop = viewModel::endTracking
    )

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new ViewState recomposes the sheet.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    BurnleyBottomSheet(
        content = {
            LiveAudioBottomSheetContent(
                Modifier.fillMaxWidth(),
                viewState,
                viewModel::onMatchCentreClick,
                viewModel::onPlayAudioClick,
                viewModel::onPauseAudioClick,
                hideBottomSheet
            )
        }
    )

    // This runs during composition rather than in an effect, so it fires on every recomposition
    // while liveItem stays in error. hideBottomSheet must therefore tolerate repeated calls.
    if (viewState.liveItem.isError) {
        hideBottomSheet()
    }
}

/**
 * Takes all data through viewState and all actions through callbacks and holds no state of its
 * own. That is what lets the preview drive it with mock values.
 */
@Composable
fun LiveAudioBottomSheetContent(
    modifier: Modifier = Modifier,
    viewState: LiveAudioBottomSheetViewModel.ViewState,
    onMatchCentreClicked: (String) -> Unit,
    onPlayButtonClicked: () -> Unit,
    onPauseButtonClicked: () -> Unit,
    hideBottomSheet: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(color = BurnleyTheme.colors.surface)
            .padding(bottom = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The safe call makes data null both when liveItem itself is null and when the resource
        // carries no data.
        val data = viewState.liveItem?.data

        // A finished load with nothing to show closes the sheet. Like the error check above, this
        // runs during composition and repeats on each recomposition.
        if (viewState.liveItem.isComplete && data == null) {
            hideBottomSheet()
        }

        // The check is called on the possibly null liveItem, so the spinner branch also covers the
        // case before any resource is set.
        if (viewState.liveItem.isNullOrLoading) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .size(32.dp),
                    color = BurnleyTheme.colors.brandPrimary
                )
            }
        }

        // This branch and the close branch above both require isComplete but disagree on data, so
        // at most one of them applies in a given composition.
        if (viewState.liveItem.isComplete && data != null) {
            AsyncImageLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp)),
                url = data.thumbnailUrl,
                crossfade = true,
                parameters = ImageParameters(null),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = data.title.uppercase(),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.title1
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.live_card_audio),
                color = BurnleyTheme.colors.typeSecondary,
                style = BurnleyTheme.typography.callout,
            )

            // Copying the property into a local val lets the compiler smart-cast it to non-null.
            // The match centre lambda below can then read matchItem.id without a null check.
            val matchItem = viewState.matchCardItem
            if (matchItem != null) {
                Spacer(modifier = Modifier.height(16.dp))

                // The match centre click hides the sheet first and then forwards the match id. The
                // three trailing callbacks are no-ops.
                MatchCardLayout(
                    modifier = Modifier.fillMaxWidth(),
                    item = matchItem,
                    false,
                    elevation = 0.dp,
                    PaddingValues(0.dp),
                    onMatchCentreClicked = {
                        hideBottomSheet()
                        onMatchCentreClicked(matchItem.id)
                    },
                    {},
                    {},
                    {}
                )
            }

            Spacer(modifier = Modifier.height(40.dp))

            // Both dividers take weight 1f, so they split the leftover width equally and the icon
            // and label end up centred between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Divider(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_button_live),
                        contentDescription = null, // Decorative
                        modifier = Modifier.size(20.dp)
                    )

                    Spacer(modifier = Modifier.width(2.dp))

                    Text(
                        text = stringResource(R.string.live_audio_label).uppercase(),
                        color = BurnleyTheme.colors.typeSecondary,
                        style = BurnleyTheme.typography.title3
                    )
                }

                Divider(modifier = Modifier.weight(1f))
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Pairs a drawable with its content description based on the playing flag. For
            // example, isAudioPlaying = true yields the pause icon with the pause description;
            // false yields the play pair.
            val playButton = if (data.isAudioPlaying) {
                R.drawable.live_audio_pause to R.string.live_audio_pause_content_description
            } else {
                R.drawable.live_audio_play to R.string.live_audio_play_content_description
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The click handler branches on the same isAudioPlaying flag that chose the icon,
                // so a visible pause icon sends a pause and a visible play icon sends a play. The
                // icon flips only after the view model publishes new state.
                Icon(
                    painter = painterResource(id = playButton.first),
                    contentDescription = stringResource(playButton.second),
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .clip(CircleShape)
                        .size(64.dp)
                        .clickable { if (data.isAudioPlaying) onPauseButtonClicked() else onPlayButtonClicked() }
                )
            }
        }
    }
}

/**
 * Builds a ViewState with a successful resource and a mock match card, so the complete-with-data
 * branch renders, including the match card. All callbacks are no-ops.
 */
@Composable
fun LiveAudioBottomSheetPreview() {
    val viewState = LiveAudioBottomSheetViewModel.ViewState(
        liveItem = Resource.success(mockLiveItem1),
        matchCardItem = mockMatchCardItem
    )
    // Passes the shared placeholder drawable as the preview image asset for the themed preview.
    ThemedPreview(
        previewImageAsset = com.cysanix.football.burnley.common.ui.R.drawable.placeholder_image
    ) {
        LiveAudioBottomSheetContent(
            modifier = Modifier.fillMaxWidth(),
            viewState = viewState,
            onMatchCentreClicked = {},
            onPlayButtonClicked = {},
            onPauseButtonClicked = {},
            hideBottomSheet = {}
        )
    }
}
