/*
 * Feeds Compose previews the two media samples and then each again with a short title, so news and
 * video cards show both title lengths.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class MediaItemPreviewProvider : PreviewParameterProvider<MediaItem> {

    override val values: Sequence<MediaItem>
        get() = listOf(
            mockNewsItem,
            mockVideoItem,
            mockNewsItem.copy(title = "Title"),
            mockVideoItem.copy(title = "Title")
        ).asSequence()
}
