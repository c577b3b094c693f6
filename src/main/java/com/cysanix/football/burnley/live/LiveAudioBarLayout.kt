/*
 * Shows a bar for a live audio item that expands in when an item is given and collapses when it
 * becomes null. The bar has a play or pause icon on the left, a two-line text area in the middle
 * and a close icon at the right edge, with a divider below. The composable keeps no playback
 * state: the caller passes `playing` and handles the four callbacks, and each recomposition picks
 * the icon and its handler from that flag. Two previews render the playing and paused states.
 */
package com.cysanix.football.burnley.live

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import java.time.LocalDateTime

@Composable
fun LiveAudioBarLayout(
    modifier: Modifier = Modifier,
    item: LiveItem?,
    playing: Boolean,
    onBarClick: () -> Unit,
    onPlayAudioClick: () -> Unit,
    onPauseAudioClick: () -> Unit,
    onStopAudioClick: () -> Unit
) {
    // Visibility depends only on `item` being non-null. While the shrink animation runs after
    // `item` turns null, the content is still composed, so every read of `item` inside must cope
    // with null.
    AnimatedVisibility(
        visible = item != null,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BurnleyTheme.colors.cta),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks its three children on top of each other. The middle column uses
            // padding to keep its text clear of the two 48dp icons.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The drawable and the click handler are both chosen from `playing`. When
                // `playing` is true the pause icon calls `onPauseAudioClick`; when it is false the
                // play icon calls `onPlayAudioClick`.
                Icon(
                    painter = painterResource(
                        if (playing)
                            R.drawable.ic_pause
                        else
                            R.drawable.ic_play
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(12.dp)
                        .clickable(
                            onClick = if (playing) onPauseAudioClick else onPlayAudioClick
                        ),
                    tint = BurnleyTheme.colors.onCta
                )

                // The start padding is 56dp, which is the 48dp icon plus an 8dp gap. The end
                // padding is 40dp, so the text runs 8dp under the close icon, where its gradient
                // fades it out. The 48dp height is split by weights into two 24dp rows.
                // `onBarClick` fires only inside the padded area.
                Column(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .padding(start = 48.dp + 8.dp, end = 48.dp - 8.dp)
                        .clickable(onClick = onBarClick),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The upper row holds the title at its bottom edge, so the title sits right
                    // above the label row.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The marquee scrolls a long title sideways instead of cutting it off. The
                        // empty-string fallback is used during the exit animation, once `item` is
                        // null.
                        Text(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .fillMaxWidth()
                                .basicMarquee(),
                            text = item?.title ?: "",
                            maxLines = 1,
                            color = BurnleyTheme.colors.onCta,
                            style = BurnleyTheme.typography.subheadline
                        )
                    }
                    // The lower row always shows the same string resource, cut off with an
                    // ellipsis if it overflows.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.live_card_audio),
                        maxLines = 1,
                        color = BurnleyTheme.colors.onCta,
                        style = BurnleyTheme.typography.caption1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // The close icon is pinned to the centre-right of the Box. Its gradient goes from
                // transparent to the bar colour within the first 30% of its width, so the
                // scrolling title fades out under it. Because `clickable` comes before `padding`,
                // the whole 48dp square calls `onStopAudioClick`.
                Icon(
                    painter = painterResource(
                        R.drawable.ic_close
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .background(
                            Brush.horizontalGradient(
                                0f to BurnleyTheme.colors.cta.copy(alpha = 0f),
                                0.3f to BurnleyTheme.colors.cta,
                                1f to BurnleyTheme.colors.cta
                            )
                        )
                        .size(48.dp)
                        .clickable(onClick = onStopAudioClick)
                        .padding(12.dp),
                    tint = BurnleyTheme.colors.onCta
                )
            }
            // The divider sits below the Box, inside the animated column, so it appears and
            // disappears together with the bar.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = BurnleyTheme.colors.divider
            )
        }
    }
}

@Preview
@Composable
private fun LiveAudioBarPreviewPlaying() {
    // The long title is there to show the marquee scrolling. `LocalDateTime.now()` gives a
    // different value on each preview render.
    val item = LiveItem(
        "123",
        "This is the title of the live audio that is being played",
        LiveItem.Type.AUDIO, LocalDateTime.now(), true, null, null, true
    )
    // `ThemedPreview` wraps the bar so that the `BurnleyTheme` colours and typography it reads are
    // available in the preview.
    ThemedPreview {
        LiveAudioBarLayout(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            playing = true,
            onBarClick = {},
            onPlayAudioClick = {},
            onPauseAudioClick = {},
            onStopAudioClick = {},
        )
    }
}

@Preview
@Composable
private fun LiveAudioBarPreviewPaused() {
    // This item matches the playing preview. Only `playing = false` changes, so this preview shows
    // the play icon instead of the pause icon.
    val item = LiveItem(
        "123",
        "This is the title of the live audio that is being played",
        LiveItem.Type.AUDIO,
        LocalDateTime.now(),
        true,
        null,
        null,
        true
    )
    ThemedPreview {
        LiveAudioBarLayout(
            modifier = Modifier.fillMaxWidth(),
            item = item,
            playing = false,
            onBarClick = {},
            onPlayAudioClick = {},
            onPauseAudioClick = {},
            onStopAudioClick = {},
        )
    }
}
