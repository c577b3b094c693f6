/*
 * Displays the match centre's latest feed as a lazy vertical list, picking one layout per item
 * variant: media cards, content blocks, live blogs and polls. Screen tracking is tied to this
 * composable through ScreenLifecycleTracker, and media taps go back to the caller through
 * onMediaItemClicked.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.bridge.ui.compose.blocks.BridgeLiveBlogBlockLayout
import com.cysanix.bridge.ui.compose.blocks.BridgePollBlockLayout
import com.cysanix.football.burnley.common.ui.components.media.MediaCondensedLayout
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.matchcentre.entities.LatestItem
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

/**
 * The caller supplies the items and the tracking and click callbacks, and the list holds no data
 * of its own.
 */
@Composable
fun LatestContent(
    modifier: Modifier = Modifier,
    items: List<LatestItem>,
    onMediaItemClicked: (MediaItem) -> Unit,
    startTracking: () -> Unit,
    endTracking: () -> Unit,
) {
    // Passes startTracking and endTracking through as the tracker's onStart and onStop handlers.
    ScreenLifecycleTracker(
        onStart = startTracking,
        onStop = endTracking
    )
    // Puts 16dp above and below the list and 16dp gaps between rows, while each row sets its own
    // horizontal inset.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Rows are created by index, so each one reads its item from the list passed in on the
        // current composition.
        items(items.size) { index ->
            when (val item = items[index]) {
                is LatestItem.Media -> {
                    MediaCondensedLayout(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        item.mediaItem,
                        onClick = { onMediaItemClicked(item.mediaItem) }
                    )
                }
                is LatestItem.PCB -> {
                    // Content blocks get no horizontal padding and zero content padding, so unlike
                    // the other three variants they span the full width.
                    BridgeBlockLayout(
                        themeScope = LocalBridgeThemeScope.current,
                        block = item.contentBlock,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(0.dp)
                    )
                }
                is LatestItem.LiveBlog -> {
                    BridgeLiveBlogBlockLayout(
                        themeScope = LocalBridgeThemeScope.current,
                        block = item.liveBlogBlock,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    )
                }
                is LatestItem.Poll -> {
                    BridgePollBlockLayout(
                        themeScope = LocalBridgeThemeScope.current,
                        block = item.pollBlock,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}
