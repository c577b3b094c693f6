/*
 * Defines two composable item bodies for a lazy list. Each is one full-width line of text from a
 * string resource with a fixed-height spacer after it. The first shows the share-code description
 * with a 24 dp gap below it. The second shows the tickets header with an 8 dp gap below it. Both
 * are top-level values, so each is one lambda instance that callers can pass to list items.
 */
package com.cysanix.football.burnley.ticketing.transfer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.ticketing.R
import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * The colour comes from TicketingTheme, but the callout style comes from BurnleyTheme.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(R.string.ticketing_share_code_description),
        color = TicketingTheme.colors.typePrimary,
        style = BurnleyTheme.typography.callout,
    )
    Spacer(
        modifier = Modifier
            .height(24.dp)
    )
}

/**
 * The layout matches lambda1, but the colour and the body style both come from TicketingTheme, and
 * the gap below is 8 dp.
 */
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(R.string.ticketing_share_code_tickets_header),
        color = TicketingTheme.colors.typePrimary,
        style = TicketingTheme.typography.body,
    )
    Spacer(
        modifier = Modifier
            .height(8.dp)
    )
}
