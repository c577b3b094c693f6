/*
 * Holds one stored composable lambda that draws HomeMatchCarouselLayout, padded 8dp at full width,
 * with a one-item list pairing the team_name_men string resource with mockMatchCardItem.
 */
package com.cysanix.football.burnley.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.mockMatchCardItem
import com.cysanix.football.burnley.home.entities.HomeMatchCardItem

object ComposableSingletonsHomeMatchCardLayoutKt {
    /**
     * The bare true sits in third place after two named arguments, so it binds by position to the
     * carousel's third parameter. Every callback is an empty lambda, so taps in this lambda do
     * nothing.
     */
    internal val lambda1: @Composable () -> Unit = {
        HomeMatchCarouselLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            matches = listOf(
                HomeMatchCardItem(
                    teamName = StringResourceItem(R.string.team_name_men),
                    matchCardItem = mockMatchCardItem
                )
            ),
            true,
            onMatchCentreClicked = {},
            onBuyTicketClicked = {},
            onLiveClicked = {},
            onNotificationBellClicked = {},
            onAllMatchesClicked = {},
        )
    }
}
