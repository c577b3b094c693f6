/*
 * Renders a centred ticketing status screen with an optional icon, a title, an optional
 * description and a button. TicketingStatusLayout takes resource ids, resolves them during
 * composition and hands the text block to StatusText. The click callback goes straight to the
 * button. No state is kept, so which parts appear depends only on which optional ids are non-null.
 */
package com.cysanix.football.burnley.ticketing.layouts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun TicketingStatusLayout(
    modifier: Modifier = Modifier,
    onButtonClicked: () -> Unit,
    @DrawableRes icon: Int? = null,
    @StringRes title: Int,
    @StringRes description: Int? = null,
    @StringRes buttonTitle: Int,
) {
    // The caller's modifier sizes this Box. The column below sets its own Center alignment, which
    // overrides the TopStart default.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // spacedBy puts 24dp between children. With no icon, only the text and the button remain,
        // so there is a single gap.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            icon?.let {
                // An Unspecified tint keeps the drawable's own colours. A null contentDescription
                // leaves the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(88.dp),
                    tint = Color.Unspecified
                )
            }
            // This padding applies only to the text block, so the button still spans the column's
            // full width.
            StatusText(Modifier.padding(horizontal = 16.dp), title, description)
            BurnleyButtonLayout(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(buttonTitle),
                onClick = onButtonClicked
            )
        }
    }
}

/**
 * Stacks the headline title over the footnote-styled description, both centred.
 */
@Composable
private fun StatusText(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes description: Int?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = title),
            color = BurnleyTheme.colors.typePrimary,
            textAlign = TextAlign.Center,
            style = BurnleyTheme.typography.headline
        )
        // When description is null, only the title is shown and no 8dp gap is added.
        description?.let {
            Text(
                text = stringResource(id = it),
                color = BurnleyTheme.colors.typePrimary,
                textAlign = TextAlign.Center,
                style = BurnleyTheme.typography.footnote
            )
        }
    }
}

@DayNightPreviews
@Composable
private fun TicketingStatusLayoutPreview() {
    ThemedPreview {

    }
}
