/*
 * Draws CMS content blocks in Compose. BridgeBlockLayout picks a layout for each block type, and
 * each layout reads its style from the theme scope and fills unset text colours from the theme.
 * Taps become BridgeEvents passed to ICBridgeUICompose.handleEvent, which offers them to the app's
 * listeners. linkEvent and videoEvent decide which event a link or video becomes, and a null event
 * leaves the element not clickable. Shared pieces such as the 16:9 image, the fuzzy date, the
 * button and the button card are internal so the module can reuse them.
 */
package com.cysanix.bridge.ui.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.getHeroBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.R
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import com.cysanix.bridge.ui.compose.util.formatDurationMillis
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Draws one CMS block of any type; a custom block is drawn by the app component that handles it. */
@Composable
fun BridgeBlockLayout(
    themeScope: BridgeThemeScope,
    block: ContentBlock,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Most layouts get contentPadding folded into their modifier; gallery, feed and custom blocks
    // receive it separately. A custom block is drawn by the first component whose core accepts it,
    // so the order of components given to init decides ties, and when none accepts, nothing is
    // drawn.
    when (block) {
        is ContentBlock.HeroBlock -> BridgeHeroBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.TextBlock -> BridgeTextBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.QuoteBlock -> BridgeQuoteBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.VideoBlock -> BridgeVideoBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.ButtonBlock -> Box(modifier.padding(contentPadding).padding(horizontal = 16.dp)) {
            // The button is disabled without a link, and the click checks the link again so a null
            // is never turned into an event.
            BridgeBlockButton(themeScope, block.text, enabled = block.link != null) { block.link?.let { ICBridgeUICompose.handleEvent(linkEvent(it)) } }
        }
        is ContentBlock.ImageBlock -> BridgeImageBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.GalleryBlock -> BridgeGalleryBlockLayout(themeScope, block, modifier, contentPadding)
        is ContentBlock.FeedBlock -> BridgeFeedBlockLayout(themeScope, block, modifier, contentPadding)
        is ContentBlock.FormBlock -> BridgeFormBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.LiveBlogBlock -> BridgeLiveBlogBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.PollBlock -> BridgePollBlockLayout(themeScope, block, modifier.padding(contentPadding))
        is ContentBlock.CustomContentBlock -> ICBridgeUICompose.components
            .firstOrNull { it.core.canHandle(block) }
            ?.Render(themeScope, block, modifier, contentPadding)
    }
}

/** A text style in the theme's text colour where it names none. */
internal fun TextStyle.colored(themeScope: BridgeThemeScope) =
    copy(color = color.takeOrElse { themeScope.colors.textPrimary })

/** Web addresses open as web links, any other scheme as an app deep link. */
internal fun linkEvent(url: String): BridgeEvent =
    if (url.startsWith("http://") || url.startsWith("https://")) BridgeEvent.WebLinkEvent(url) else BridgeEvent.DeepLinkEvent(url)

/** The video event of the system that hosts a video; null for a system this library can't play. */
internal fun videoEvent(sourceSystem: String?, videoId: String?): BridgeEvent? {
    // A missing video id means no event, whatever the system.
    videoId ?: return null
    // The system name is compared upper-cased, so "YouTube" and "youtube" both give a
    // YouTubeEvent; a null or unknown system gives null.
    return when (sourceSystem?.uppercase()) {
        "STREAM", "STREAMAMG" -> BridgeEvent.VideoEvent.StreamEvent(videoId)
        "YOUTUBE" -> BridgeEvent.VideoEvent.YouTubeEvent(videoId)
        "BRIGHTCOVE" -> BridgeEvent.VideoEvent.BrightcoveEvent(videoId)
        "DICE" -> BridgeEvent.VideoEvent.DiceEvent(videoId)
        else -> null
    }
}

/**
 * Every image gets a full-width 16:9 box with a background colour behind it and is cropped to fill
 * it, so cards in a row line up whatever the source image's shape.
 */
@Composable
internal fun BridgeImage(url: String?, modifier: Modifier = Modifier) = AsyncImageLayout(
    modifier = modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color(0x14000000)),
    url = url,
    parameters = ImageParameters(contentScale = ContentScale.Crop),
)

/** "just now", "5 minutes ago", "3 hours ago", "yesterday", then the date. */
@Composable
internal fun fuzzyDate(date: LocalDateTime, now: LocalDateTime = LocalDateTime.now()): String {
    // toMinutes truncates, so 59 seconds ago counts as 0 and shows just now, and a date after now
    // gives a negative count that also shows just now. now is read when this composes and nothing
    // here schedules a later recomposition, so the text stays until the caller recomposes.
    val minutes = Duration.between(date, now).toMinutes()
    return when {
        minutes < 1 -> stringResource(R.string.bridge_ui_compose_fuzzy_dates_just_now)
        // The count both picks the plural form and fills the number, so 5 gives the five-minutes
        // text.
        minutes < 60 -> pluralStringResource(R.plurals.bridge_ui_compose_fuzzy_dates_minutes_ago, minutes.toInt(), minutes)
        // Whole hours, rounded down: 150 minutes gives 2, shown as two hours ago.
        minutes < 24 * 60 -> (minutes / 60).toInt().let { pluralStringResource(R.plurals.bridge_ui_compose_fuzzy_dates_hours_ago, it, it) }
        // Yesterday means 24 to 47 full hours back by elapsed time, not calendar day. From 48
        // hours on, the date is formatted with the default locale's month names.
        minutes < 48 * 60 -> stringResource(R.string.bridge_ui_compose_fuzzy_dates_yesterday)
        else -> date.format(DateTimeFormatter.ofPattern("d MMM yyyy"))
    }
}

@Composable
private fun BridgeHeroBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.HeroBlock, modifier: Modifier) {
    val style = themeScope.styles.heroTextBlockStyle
    // For a video hero the image tap is only the video event, never the link, so an unknown system
    // leaves the image not clickable; other heroes follow their link when they have one.
    val onImageClick = if (block.isVideo) videoEvent(block.sourceSystem, block.sourceSystemId) else block.link?.let(::linkEvent)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(
            Modifier.clickable(enabled = onImageClick != null) { onImageClick?.let(ICBridgeUICompose::handleEvent) },
            contentAlignment = Alignment.Center,
        ) {
            // A video hero prefers its video thumbnail and falls back to the block image.
            BridgeImage(if (block.isVideo) block.videoThumbnail ?: block.imageUrl else block.imageUrl)
            if (block.isVideo) {
                // The play mark is centred over the image by the Box's alignment.
                Image(painterResource(R.drawable.bridge_ui_compose_ic_play), contentDescription = null, Modifier.size(48.dp))
            }
        }
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tags are joined with single spaces into one line.
            if (block.tags.isNotEmpty()) BasicText(block.tags.joinToString(" "), style = style.tag.colored(themeScope))
            block.title?.let { BasicText(it, style = style.displayTitle.colored(themeScope)) }
            block.subtitle?.let { BasicText(it, style = style.tagText.colored(themeScope)) }
            // Author, fuzzy publish date and read time are each dropped when null. For example, an
            // author and a read time of 4 with no date give the author, the separator, then the
            // 4-minute read text.
            val info = listOfNotNull(
                block.author,
                block.publishDate?.let { fuzzyDate(it) },
                block.readTimeMinutes?.let { pluralStringResource(R.plurals.bridge_ui_compose_read_minutes, it, it) },
            )
            // No info line is drawn when all three parts are missing.
            if (info.isNotEmpty()) {
                BasicText(info.joinToString(stringResource(R.string.bridge_ui_compose_hero_block_info_separator)), style = style.credit.colored(themeScope))
            }
            // The sponsor area is clickable only when the sponsor has a link.
            block.sponsor?.let { sponsor ->
                Column(Modifier.clickable(enabled = sponsor.link != null) { sponsor.link?.let { ICBridgeUICompose.handleEvent(linkEvent(it)) } }) {
                    BasicText(stringResource(R.string.bridge_ui_compose_sponsor_sponsored_by), style = style.tagText.colored(themeScope))
                    AsyncImageLayout(Modifier.height(32.dp), url = sponsor.imageUrl)
                }
            }
            // A 1 dp spacer with a background colour draws the divider under the hero text.
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(style.divider))
        }
    }
}

@Composable
private fun BridgeTextBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.TextBlock, modifier: Modifier) {
    val style = themeScope.styles.textBlockStyle
    // Starts from the theme's body style and takes the size from the block style. The family comes
    // from the style's font resource, or stays the body family when no font is set; an unset
    // colour comes from the theme.
    val textStyle = themeScope.typography.body.copy(
        fontSize = style.fontSize,
        fontFamily = style.font?.let { FontFamily(Font(it)) } ?: themeScope.typography.body.fontFamily,
    ).colored(themeScope)
    // Keyed on the text, the HTML flag and the link colour, so the HTML is parsed again only when
    // one of them changes.
    val text = remember(block.text, block.isHtml, style.linkColor) {
        if (block.isHtml) {
            // Surrounding whitespace is trimmed before parsing. Because a listener is set, URL
            // links go to handleEvent instead of opening through Compose's URI handler, and link
            // annotations that are not URLs do nothing.
            AnnotatedString.fromHtml(
                block.text.trim(),
                linkStyles = TextLinkStyles(SpanStyle(color = style.linkColor, textDecoration = TextDecoration.Underline)),
                linkInteractionListener = { link -> (link as? LinkAnnotation.Url)?.let { ICBridgeUICompose.handleEvent(linkEvent(it.url)) } },
            )
        } else {
            // Plain text is shown exactly as given, untrimmed.
            AnnotatedString(block.text)
        }
    }
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        block.title?.let { BasicText(it, style = themeScope.typography.title3.colored(themeScope)) }
        BasicText(text, style = textStyle)
    }
}

@Composable
private fun BridgeImageBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.ImageBlock, modifier: Modifier) {
    // The whole block, image and caption together, is one click target, enabled only when the
    // block has a link.
    Column(
        modifier.clickable(enabled = block.link != null) { block.link?.let { ICBridgeUICompose.handleEvent(linkEvent(it)) } },
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        BridgeImage(block.imageUrl)
        block.caption?.let {
            // Only the caption is inset; the image stays full width.
            BasicText(it, Modifier.padding(horizontal = 16.dp), style = themeScope.styles.imageBlockStyle.caption.colored(themeScope))
        }
    }
}

@Composable
private fun BridgeQuoteBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.QuoteBlock, modifier: Modifier) {
    val style = themeScope.styles.quoteBlockStyle
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The quote is framed by a 1 dp divider above and another below.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(style.divider))
        BasicText(block.text, style = style.quote.colored(themeScope))
        block.source?.let { BasicText(it, style = style.source.colored(themeScope)) }
        block.credit?.let { BasicText(it, style = style.credit.colored(themeScope)) }
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(style.divider))
    }
}

/** A video's cover with a play mark, its length, title and caption; a tap plays it. */
@Composable
private fun BridgeVideoBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.VideoBlock, modifier: Modifier) {
    val style = themeScope.styles.embeddedVideoBlockStyle
    // A null event, from a missing id or an unknown system, makes the whole block not clickable.
    val event = videoEvent(block.sourceSystem, block.sourceSystemId)
    Column(modifier.clickable(enabled = event != null) { event?.let(ICBridgeUICompose::handleEvent) }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(contentAlignment = Alignment.Center) {
            BridgeImage(block.thumbnailUrl)
            // The cover overlay is transparent when the style leaves its colour unspecified.
            Box(Modifier.matchParentSize().background(style.videoCover.takeOrElse { Color.Transparent }))
            Image(painterResource(R.drawable.bridge_ui_compose_ic_play), contentDescription = null, Modifier.size(48.dp))
            // No length label is drawn when formatDurationMillis gives null.
            block.durationMs.formatDurationMillis()?.let {
                // The length text is always white, whatever colour the caption style has.
                BasicText(it, Modifier.align(Alignment.BottomEnd).padding(8.dp), style = style.caption.copy(color = Color.White))
            }
        }
        block.title?.let { BasicText(it, Modifier.padding(horizontal = 16.dp), style = style.headline.colored(themeScope)) }
        block.caption?.let { BasicText(it, Modifier.padding(horizontal = 16.dp), style = style.caption.colored(themeScope)) }
    }
}

/** The images of a gallery in a row; a tap opens the gallery on that image. */
@Composable
private fun BridgeGalleryBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.GalleryBlock, modifier: Modifier, contentPadding: PaddingValues) {
    // Uses the carousel gallery style, not the grid one.
    val style = themeScope.styles.carouselGalleryStyle
    Column(modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        block.title?.let { BasicText(it, Modifier.padding(horizontal = 16.dp), style = style.headline.colored(themeScope)) }
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Image ids are the LazyRow keys, so they must be unique within a block; Compose
            // throws on a duplicate key.
            items(block.images, key = { it.id }) { image ->
                Column(
                    Modifier.width(280.dp).clickable { ICBridgeUICompose.handleEvent(BridgeEvent.ViewGalleryEvent(block, image)) },
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Prefers the thumbnail, falling back to the full image.
                    BridgeImage(image.thumbnailUrl ?: image.imageUrl)
                    // Captions are cut at two lines.
                    image.caption?.let { BasicText(it, style = style.itemStyle.title.colored(themeScope), maxLines = 2) }
                }
            }
        }
    }
}

/** The articles of a feed in a row of cards; a tap opens the article, or plays it if it is a video. */
@Composable
private fun BridgeFeedBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.FeedBlock, modifier: Modifier, contentPadding: PaddingValues) {
    val style = themeScope.styles.feedStyle
    Column(modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        block.title?.let { BasicText(it, Modifier.padding(horizontal = 16.dp), style = style.headline.colored(themeScope)) }
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Article ids are the keys, so a feed that repeats an article throws.
            items(block.feedArticles, key = { it.articleId }) { article ->
                Column(
                    Modifier.width(240.dp).background(themeScope.colors.surface).clickable { ICBridgeUICompose.handleEvent(article.openEvent()) },
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    BridgeImage(article.imageUrl)
                    // Titles are cut at three lines, and the padding keeps them off the card edge.
                    article.title?.let { BasicText(it, Modifier.padding(8.dp), style = style.itemTitle.colored(themeScope), maxLines = 3) }
                }
            }
        }
    }
}

/**
 * Only an article marked as a single video block, whose hero block names a playable system, opens
 * as a video. A missing hero block or an unknown system falls back to ViewArticleEvent.
 */
private fun Article.openEvent(): BridgeEvent =
    (if (containsSingleVideoBlock) getHeroBlock(blocks)?.let { videoEvent(it.sourceSystem, it.sourceSystemId) } else null)
        ?: BridgeEvent.ViewArticleEvent(this)

/** A full-width button in the block button style. */
@Composable
internal fun BridgeBlockButton(themeScope: BridgeThemeScope, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    val style = themeScope.styles.buttonStyle
    // An unspecified container colour falls back to the theme accent.
    val container = style.containerColor.takeOrElse { themeScope.colors.accent }
    Box(
        Modifier.fillMaxWidth()
            .background(if (enabled) container else container.copy(alpha = 0.4f), style.shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label is always the theme's onAccent colour, even when the style sets its own
        // container.
        BasicText(text, style = themeScope.typography.headline.copy(color = themeScope.colors.onAccent))
    }
}

/** A titled card with one button, as form, live-blog and poll blocks are drawn. */
@Composable
internal fun BridgeButtonCard(
    themeScope: BridgeThemeScope,
    modifier: Modifier,
    title: String?,
    text: String?,
    content: @Composable () -> Unit = {},
) {
    // The surface background is applied before the 16 dp padding, so the padding is coloured too.
    Column(
        modifier.background(themeScope.colors.surface).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Title and text are each skipped when null, and content goes below them.
        title?.let { BasicText(it, style = themeScope.typography.title3.colored(themeScope)) }
        text?.let { BasicText(it, style = themeScope.typography.body.colored(themeScope)) }
        content()
    }
}

@Composable
private fun BridgeFormBlockLayout(themeScope: BridgeThemeScope, block: ContentBlock.FormBlock, modifier: Modifier) =
    BridgeButtonCard(themeScope, modifier, block.title, block.text) {
        // Enabled only when the form has an id; a null client id is sent as an empty string.
        BridgeBlockButton(themeScope, stringResource(R.string.bridge_ui_compose_form_block_button), enabled = block.formId != null) {
            ICBridgeUICompose.handleEvent(BridgeEvent.OpenFormEvent(block, block.clientId.orEmpty()))
        }
    }

@Composable
fun BridgeLiveBlogBlockLayout(
    themeScope: BridgeThemeScope,
    block: ContentBlock.LiveBlogBlock,
    modifier: Modifier = Modifier,
) = BridgeButtonCard(themeScope, modifier, block.title, null) {
    BridgeBlockButton(themeScope, stringResource(R.string.bridge_ui_compose_live_blog_block_button)) {
        // The live blog button is always enabled, and a null client id becomes an empty string.
        ICBridgeUICompose.handleEvent(BridgeEvent.OpenLiveBlogEvent(block, block.clientId.orEmpty()))
    }
}
