/*
 * Draws a single-row toolbar on the brand primary colour: a back icon button that calls
 * onBackClicked, a 16dp gap, then the title string in upper case on one line.
 */
package com.cysanix.football.burnley.ticketing.layouts

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.R
import java.util.Locale

/**
 * title is a string resource id that is resolved during composition; the caller's modifier is
 * applied before the row's own background and padding.
 */
@Composable
fun TicketingToolbarLayout(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onBackClicked: () -> Unit,
) {
    // Background comes before padding, so the 16dp horizontal padding is filled with the brand
    // colour as well.
    Row(
        modifier = modifier
            .background(BurnleyTheme.colors.brandPrimary)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // onBackClicked is passed straight through as the click handler.
        IconButton(
            onClick = onBackClicked,
            modifier = Modifier.size(24.dp)
        ) {
            // The drawable is loaded through AppCompatResources with the current context and
            // wrapped by rememberDrawablePainter; the content description fills the hyperlink
            // template with the localised back label.
            Image(
                painter = rememberDrawablePainter(
                    drawable = AppCompatResources.getDrawable(
                        LocalContext.current,
                        com.cysanix.football.burnley.common.ui.R.drawable.ic_back
                    )
                ),
                contentDescription = stringResource(
                    id = R.string.hyperlink_content_description,
                    stringResource(R.string.action_back)
                )
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Upper-casing with Locale.ROOT keeps the result independent of the device locale, so a
        // Turkish device does not map i to a dotted capital; longer titles are cut with an
        // ellipsis.
        Text(
            stringResource(title).uppercase(Locale.ROOT),
            modifier = Modifier.padding(vertical = 8.dp),
            color = BurnleyTheme.colors.onBrandPrimary,
            style = BurnleyTheme.typography.title2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
