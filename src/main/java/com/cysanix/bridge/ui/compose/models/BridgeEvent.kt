package com.cysanix.bridge.ui.compose.models

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock

/** What the user did on CMS content, for the app to act on. */
sealed class BridgeEvent {
    data class WebLinkEvent(val url: String) : BridgeEvent()
    data class DeepLinkEvent(val deepLinkString: String) : BridgeEvent()
    data class OpenFormEvent(val form: ContentBlock.FormBlock, val clientId: String) : BridgeEvent()
    data class OpenLiveBlogEvent(val liveBlog: ContentBlock.LiveBlogBlock, val clientId: String) : BridgeEvent()
    data class OpenPollEvent(val poll: ContentBlock.PollBlock) : BridgeEvent()
    data class ShareArticleEvent(val article: Article) : BridgeEvent()
    data class SharePollEvent(val shareMessage: String) : BridgeEvent()

    /** A video by the system that hosts it. */
    sealed class VideoEvent : BridgeEvent() {
        abstract val videoId: String

        data class BrightcoveEvent(override val videoId: String) : VideoEvent()
        data class DiceEvent(override val videoId: String) : VideoEvent()
        data class StreamEvent(override val videoId: String) : VideoEvent()
        data class YouTubeEvent(override val videoId: String) : VideoEvent()
    }

    data class ViewArticleEvent(val article: Article) : BridgeEvent()
    data class ViewGalleryEvent(val galleryBlock: ContentBlock.GalleryBlock, val currentImage: ContentBlock.ImageBlock?) : BridgeEvent()
}
