package com.cysanix.bridge.core.domain.models

import java.time.LocalDateTime

/** One block of CMS content, as the article screens and the home layout draw it. */
sealed class ContentBlock {
    abstract val id: String

    /** The block at the top of an article, drawn by the hero layout rather than in the body. */
    open val isHero: Boolean get() = false

    data class HeroBlock(
        override val id: String,
        val clientId: String?,
        val contentType: BridgeContentType?,
        val subtitle: String?,
        val title: String?,
        val text: String?,
        val imageUrl: String?,
        val imageThumbnail: String?,
        val videoThumbnail: String?,
        val link: String?,
        val videoDurationMs: Long?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val author: String?,
        val publishDate: LocalDateTime?,
        val readTimeMinutes: Int?,
        val sponsor: Sponsor?,
        val tags: List<String>,
    ) : ContentBlock() {
        override val isHero: Boolean get() = true
        val isVideo: Boolean get() = contentType == BridgeContentType.VIDEO
    }

    data class TextBlock(
        override val id: String,
        val clientId: String?,
        val text: String,
        val isHtml: Boolean,
        val title: String?,
    ) : ContentBlock()

    /** A quotation and who said it ([source]), with an optional [credit]. */
    data class QuoteBlock(
        override val id: String,
        val text: String,
        val source: String?,
        val credit: String?,
    ) : ContentBlock()

    /** A video inside an article; the system that hosts it plays it. */
    data class VideoBlock(
        override val id: String,
        val title: String?,
        val caption: String?,
        val thumbnailUrl: String?,
        val sourceSystem: String?,
        val sourceSystemId: String?,
        val durationMs: Long?,
    ) : ContentBlock()

    /** A button that opens [link]. */
    data class ButtonBlock(override val id: String, val text: String, val link: String?) : ContentBlock()

    data class ImageBlock(
        override val id: String,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val caption: String?,
        val link: String?,
    ) : ContentBlock()

    data class GalleryBlock(
        override val id: String,
        val title: String?,
        val images: List<ImageBlock>,
    ) : ContentBlock()

    /** A list of articles from one feed, shown as a carousel. */
    data class FeedBlock(
        override val id: String,
        val title: String?,
        val feedId: String,
        val feedArticles: List<Article>,
    ) : ContentBlock()

    data class FormBlock(
        override val id: String,
        val clientId: String?,
        val formId: String?,
        val title: String?,
        val text: String?,
    ) : ContentBlock()

    data class LiveBlogBlock(
        override val id: String,
        val clientId: String?,
        val liveBlogId: String,
        val title: String?,
    ) : ContentBlock()

    data class PollBlock(
        override val id: String,
        val clientId: String?,
        val pollId: String,
        val type: BridgePollType?,
        val title: String?,
        val options: List<PollOption>,
        val votes: Int,
        val showNumberOfVotes: Boolean,
        val validFrom: LocalDateTime?,
        val validTo: LocalDateTime?,
        val publishResultDate: LocalDateTime?,
        val imageUrl: String?,
        val sponsorImageUrl: String?,
        val shareable: Boolean,
    ) : ContentBlock() {
        /** One answer; [voteCached] marks the user's own vote, counted before the server confirms it. */
        data class PollOption(
            val id: String,
            val label: String?,
            val imageUrl: String?,
            val votes: Int,
            val selected: Boolean,
            val voteCached: Boolean,
            val postVoteMessage: PostVoteMessage?,
        )

        /** What is shown once the user voted: a text, and possibly a block such as a form. */
        data class PostVoteMessage(val text: String?, val content: ContentBlock?)
    }

    /** A block of a content type that only the app knows, decoded by the app's own component. */
    data class CustomContentBlock(
        override val id: String,
        val customContent: Any,
    ) : ContentBlock()
}

/** The blocks of an article that its body draws: all but the hero. */
fun getContentBlocks(blocks: List<ContentBlock>): List<ContentBlock> = blocks.filterNot { it.isHero }

fun getHeroBlock(blocks: List<ContentBlock>): ContentBlock.HeroBlock? =
    blocks.firstOrNull { it is ContentBlock.HeroBlock } as ContentBlock.HeroBlock?
