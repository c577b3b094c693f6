/*
 * Supplies the three sample LiveItems, in order, to Compose previews as a parameter sequence.
 */
package com.cysanix.football.burnley.live.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LiveItemPreviewProvider : PreviewParameterProvider<LiveItem> {
    override val values: Sequence<LiveItem>
        get() = listOf(
            mockLiveItem1,
            mockLiveItem2,
            mockLiveItem3,
        ).asSequence()
}
