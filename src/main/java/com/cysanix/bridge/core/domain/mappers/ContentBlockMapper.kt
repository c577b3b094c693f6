/*
 * The public map dispatches on the API block's class, and mapStandard turns each standard block
 * into one app block by its contentType. mapHero, mapSponsor and parseDate serve ArticleMapper,
 * which reads the same content list twice: once for the body and once for sponsors. The object
 * holds no state. A block it cannot map gives null, and its callers either drop it with mapNotNull
 * or return that null.
 */
package com.cysanix.bridge.core.domain.mappers

import com.cysanix.bridge.core.data.BridgeApiHeroMedia
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.data.models.BridgeApiCustomContentBlock
import com.cysanix.bridge.core.data.models.BridgeApiStandardContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.Sponsor
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/**
 * Turns the blocks of the CMS API into the blocks the app draws. Feed, poll and form blocks come
 * out as references (no articles, options or form yet) that the repository fills in.
 */
internal object ContentBlockMapper {

    /**
     * A custom block whose customContent is null, and any other subclass of the API block, give
     * null.
     */
    fun map(block: BridgeApiContentBlock, clientId: String?): ContentBlock? = when (block) {
        is BridgeApiCustomContentBlock<*> -> block.customContent?.let { ContentBlock.CustomContentBlock(block.id, it) }
        is BridgeApiStandardContentBlock -> mapStandard(block, clientId)
        else -> null
    }

    /**
     * Every standard block missing its id gets an empty-string id, not null.
     */
    private fun mapStandard(block: BridgeApiStandardContentBlock, clientId: String?): ContentBlock? {
        val id = block.id.orEmpty()
        return when (block.contentType) {
            // text wins over content, and an empty string is used when both are null.
            BridgeContentType.TEXT ->
                ContentBlock.TextBlock(id, clientId, block.text ?: block.content.orEmpty(), block.isHtml, block.title)
            BridgeContentType.QUOTE ->
                ContentBlock.QuoteBlock(id, block.text ?: block.content.orEmpty(), block.author, block.title)
            // The caption is summary, else text. The thumbnail falls back from videoThumbnail to
            // imageThumbnail to image.
            BridgeContentType.VIDEO -> ContentBlock.VideoBlock(
                id, block.title, block.summary ?: block.text, block.videoThumbnail ?: block.imageThumbnail ?: block.image,
                block.sourceSystem, block.sourceSystemId, block.metadata?.duration,
            )
            // The label is title, else text, else an empty string.
            BridgeContentType.BUTTON -> ContentBlock.ButtonBlock(id, block.title ?: block.text.orEmpty(), block.link)
            BridgeContentType.IMAGE -> mapImage(block)
            // Only standard children are kept, and each is read as an image whatever its own
            // contentType.
            BridgeContentType.GALLERY -> ContentBlock.GalleryBlock(
                id,
                block.title,
                block.children.orEmpty().filterIsInstance<BridgeApiStandardContentBlock>().map { mapImage(it) },
            )
            // feedId comes from metadata, else content, else the block's own id. Its article list
            // starts empty.
            BridgeContentType.FEED -> ContentBlock.FeedBlock(
                id, block.title, block.metadata?.feedId ?: block.content ?: id, emptyList(),
            )
            // Positional arguments: the poll id falls back from pollId to content to the block id.
            // There are no options, votes start at 0, and the dates are null.
            BridgeContentType.POLL -> ContentBlock.PollBlock(
                id, clientId, block.pollId ?: block.content ?: id, null, block.title, emptyList(), 0, false,
                null, null, null, block.image, null, false,
            )
            // formId may end up null when neither metadata nor content holds one.
            BridgeContentType.FORM ->
                ContentBlock.FormBlock(id, clientId, block.metadata?.formId ?: block.content, block.title, block.text)
            BridgeContentType.LIVE_BLOG ->
                ContentBlock.LiveBlogBlock(id, clientId, block.metadata?.liveBlogId ?: block.content ?: id, block.title)
            else -> null
        }
    }

    /**
     * The caption is title, else text; a missing id becomes an empty string.
     */
    private fun mapImage(block: BridgeApiStandardContentBlock) =
        ContentBlock.ImageBlock(block.id.orEmpty(), block.image, block.imageThumbnail, block.title ?: block.text, block.link)

    /**
     * The hero takes the article id when its own id is missing. It has no link or author.
     */
    fun mapHero(
        hero: BridgeApiHeroMedia,
        articleId: String,
        clientId: String?,
        publishDate: LocalDateTime?,
        readTimeMinutes: Int?,
        sponsor: Sponsor?,
        tags: List<String>,
    ) = ContentBlock.HeroBlock(
        id = hero.id ?: articleId,
        clientId = clientId,
        contentType = hero.contentType,
        subtitle = hero.summary,
        title = hero.title,
        text = hero.content,
        imageUrl = hero.image,
        imageThumbnail = hero.imageThumbnail,
        videoThumbnail = hero.videoThumbnail,
        link = null,
        videoDurationMs = hero.metadata?.duration,
        sourceSystem = hero.sourceSystem,
        sourceSystemId = hero.sourceSystemId,
        author = null,
        publishDate = publishDate,
        readTimeMinutes = readTimeMinutes,
        sponsor = sponsor,
        tags = tags,
    )

    /**
     * Only a standard block of type SPONSOR yields a Sponsor. Image and link fall back to the
     * metadata fields, and both may still be null.
     */
    fun mapSponsor(block: BridgeApiContentBlock): Sponsor? =
        (block as? BridgeApiStandardContentBlock)?.takeIf { it.contentType == BridgeContentType.SPONSOR }
            ?.let { Sponsor(it.image ?: it.metadata?.sponsorImage, it.link ?: it.metadata?.sponsorLink) }

    /** The CMS sends times with their offset; the app shows them in local time. */
    fun parseDate(date: String?): LocalDateTime? = date?.let {
        try {
            // A string with an offset is moved to the device's zone, so the same instant can show
            // as a different clock time on different phones.
            OffsetDateTime.parse(it).atZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            // A string without an offset is read as local time as it stands. Any other text, or a
            // failure here, gives null instead of throwing.
            runCatching { LocalDateTime.parse(it) }.getOrNull()
        }
    }
}
