/*
 * Draws the home list's live carousel row. HomeScreenLiveItemsContent wraps its already-typed item
 * in a LiveCarouselSection and invokes it at once. The section draws a full-width LiveCarousel
 * whose item taps go to onLiveItemClick.
 */
package com.cysanix.football.burnley.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.home.entities.HomeItem
import com.cysanix.football.burnley.live.LiveCarousel
import com.cysanix.football.burnley.live.entities.LiveItem

internal class LiveCarouselSection(
    private val item: HomeItem,
    private val onLiveItemClick: (LiveItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The item is cast to HomeItem.LiveCarousel.Items, and any other HomeItem throws
        // ClassCastException. Through HomeScreenLiveItemsContent the parameter already has that
        // type. Items are inset 16 dp on each side.
        LiveCarousel(
            modifier = Modifier.fillMaxWidth(),
            items = (item as HomeItem.LiveCarousel.Items).liveItems,
            contentPadding = PaddingValues(horizontal = 16.dp),
            onLiveItemClick = onLiveItemClick,
        )
    }
}

/** The live carousel row of the home list. */
@Composable
internal fun HomeScreenLiveItemsContent(
    item: HomeItem.LiveCarousel.Items,
    onLiveItemClick: (LiveItem) -> Unit,
) = LiveCarouselSection(item, onLiveItemClick)()
