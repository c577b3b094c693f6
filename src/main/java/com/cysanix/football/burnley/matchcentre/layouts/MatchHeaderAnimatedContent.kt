/*
 * Draws the button area of a match header inside an animated visibility scope. The class is built
 * once with a header item and three click callbacks, and then invoked as a composable. It places a
 * 24dp spacer at the top and a full-width button row below it. Each button click is turned into a
 * value taken from the item before the matching callback is called.
 */
package com.cysanix.football.burnley.matchcentre.layouts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.matchcentre.entities.MatchHeaderItem

class MatchHeaderAnimatedContent(
    private val item: MatchHeaderItem,
    private val onHighlightsClicked: (MediaItem) -> Unit,
    private val onBuyTicketsClicked: (String) -> Unit,
    private val onLiveClicked: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // A null highlights or ticketsUrl makes that click do nothing. The live click always
            // forwards matchId without a null check.
            ButtonsLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                item = item,
                onHighlightsClicked = {
                    item.highlights?.let { onHighlightsClicked(it) }
                },
                onBuyTicketsClicked = {
                    item.ticketsUrl?.let { onBuyTicketsClicked(it) }
                },
                onLiveClicked = {
                    onLiveClicked(item.matchId)
                },
            )
        }
    }
}
