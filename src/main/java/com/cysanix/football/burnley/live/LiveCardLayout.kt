/*
 * Renders a clickable card for one live item: its title and media type on the left, and on the
 * right either a live badge or its formatted start date and time, with a vertical divider between
 * them. LiveCardLayout formats the start date-time once per value, then builds Card, Row and two
 * Columns from that text and the item's fields. LiveIndicator and the type-to-string mapping are
 * private helpers that only LiveCardLayout calls. LiveCardLoadingLayout draws an empty card with
 * the same shape, border and 92dp height as a placeholder. The preview functions render both
 * inside the themed day and night preview wrapper.
 */
package com.cysanix.football.burnley.live

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.PulsingIconLayout
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.football.burnley.live.entities.LiveItemPreviewProvider
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveCardLayout(
    modifier: Modifier = Modifier,
    item: LiveItem,
    onClick: () -> Unit
) {
    // Keyed on startDateTime, so the formatter is built and applied again only when the start time
    // changes, not on every recomposition. The pattern gives a short weekday, the day without a
    // leading zero and a short month, such as "Sat 5 Aug" in an English locale, which is
    // uppercased when shown.
    val startDate = remember(item.startDateTime) {
        item.startDateTime.format(DateTimeFormatter.ofPattern("E d MMM")) ?: ""
    }
    // "HH" is a 24-hour clock with leading zeros, so 3:05 pm shows as "15:05" and 9 am as "09:00".
    val startTime = remember(item.startDateTime) {
        item.startDateTime.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
    }
    // The minimum height keeps a loaded card from being shorter than the fixed 92dp loading card,
    // although a two-line title can still make it taller.
    Card(
        modifier = modifier.heightIn(min = 92.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = BurnleyTheme.colors.surface,
        border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider),
        elevation = 0.dp,
        onClick = onClick
    ) {
        // IntrinsicSize.Max sizes the Row to its tallest child, which gives the divider's
        // fillMaxHeight a definite height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp)
        ) {
            // weight(1f) gives this column whatever width is left after the divider and the right
            // column, so a long title wraps and ellipsizes instead of pushing the date out. It has
            // no end padding because the Row's 8dp spacing already supplies that gap.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        bottom = 16.dp
                    )
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    color = BurnleyTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.subheadline,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(item.type.toStringResource()),
                    color = BurnleyTheme.colors.typePrimary,
                    style = BurnleyTheme.typography.footnote,
                )
            }

            // Padding is applied after fillMaxHeight, so the line is inset 16dp at top and bottom,
            // matching the columns' vertical padding.
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .padding(vertical = 16.dp),
                color = BurnleyTheme.colors.divider
            )

            // It has no start padding; the Row's 8dp spacing separates it from the divider.
            Column(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // For a live item the badge takes the place of both date lines, so the formatted
                // date and time are not shown.
                if (item.isLive) {
                    LiveIndicator()
                } else {
                    Text(
                        text = startDate.uppercase(),
                        color = BurnleyTheme.colors.typePrimary,
                        style = BurnleyTheme.typography.caption2,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = startTime,
                        color = BurnleyTheme.colors.typePrimary,
                        style = BurnleyTheme.typography.subheadlineSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Composable
private fun LiveIndicator(
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the brand colour fills the padded area around
    // the icon and label.
    Row(
        modifier = modifier
            .background(BurnleyTheme.colors.brandSecondary)
            .padding(start = 4.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Absolute.spacedBy(2.dp)
    ) {
        PulsingIconLayout(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(R.string.button_live).uppercase(),
            color = BurnleyTheme.colors.onBrandSecondary,
            style = BurnleyTheme.typography.title3
        )
    }
}

/**
 * The when covers every enum value with no else branch, so adding a Type value stops compilation
 * until it is given a string.
 */
private fun LiveItem.Type.toStringResource(): Int = when(this) {
    LiveItem.Type.VIDEO -> R.string.live_card_video
    LiveItem.Type.AUDIO -> R.string.live_card_audio
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveCardLoadingLayout(modifier: Modifier = Modifier) {
    // The height is fixed and the content is empty, so this card always shows as a plain 92dp
    // outline.
    Card(
        modifier = modifier
            .height(92.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = BurnleyTheme.colors.surface,
        border = BorderStroke(0.5.dp, BurnleyTheme.colors.divider),
        elevation = 0.dp,
    ) {

    }
}

/**
 * The parameter provider supplies each sample LiveItem, and each one is rendered in both day and
 * night themes.
 */
@DayNightPreviews
@Composable
private fun LiveCardLayoutPreview(
    @PreviewParameter(LiveItemPreviewProvider::class) item: LiveItem
) {
    ThemedPreview {
        // The fixed 266dp width shows how the title ellipsizes and wraps at a typical card width.
        LiveCardLayout(
            modifier = Modifier
                .padding(8.dp)
                .width(266.dp),
            item = item,
            onClick = { }
        )
    }
}

@DayNightPreviews
@Composable
private fun LiveCardLoadingLayoutPreview() {
    ThemedPreview {
        LiveCardLoadingLayout()
    }
}
