/*
 * Maps the club's light colour palette and type scale onto the Bridge content theme, and supplies
 * the per-block styles that Bridge renders articles with. The colours and typography are built
 * once, when the file is loaded, as private values. BurnleyBridgeTheme hands them to BridgeTheme
 * and passes the styles as a lambda that calls getBurnleyBridgeStyles, so BridgeTheme decides when
 * the styles are built. Those styles mix values read through BridgeTheme.colors and
 * BridgeTheme.typography with direct reads of the Burnley palette and type scale.
 */
package com.cysanix.football.burnley.bridge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.cysanix.bridge.ui.compose.BridgeStyles
import com.cysanix.bridge.ui.compose.BridgeTheme
import com.cysanix.bridge.ui.compose.BridgeThemeColors
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.BridgeTypography
import com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeCollectionHeaderBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeFeedBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeGalleryCarouselItemStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeGalleryCarouselStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeGalleryGridItemStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeGalleryGridStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeQuoteBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeRelatedContentBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockStyle
import com.cysanix.bridge.ui.compose.gallery.BridgeGalleryPreviewStyle
import com.cysanix.football.burnley.theme.R
import com.cysanix.football.burnley.theme.burnleyLightThemeColors
import com.cysanix.football.burnley.theme.burnleyTypography

/**
 * Only the light palette is mapped, so there is no dark variant here. Primary and accent share
 * brandPrimary, and onPrimary and onAccent share onBrandPrimary, so the two pairs always look the
 * same.
 */
private val burnleyBridgeThemeColors = burnleyLightThemeColors.let {
    BridgeThemeColors(
        primary = it.brandPrimary,
        onPrimary = it.onBrandPrimary,
        textPrimary = it.typePrimary,
        background = it.background,
        surface = it.surface,
        accent = it.brandPrimary,
        onAccent = it.onBrandPrimary,
    )
}

/**
 * Most slots shift one step down the Burnley scale: Bridge largeTitle takes title1, title1 takes
 * title2, and so on to caption1, which takes caption2. For example, Bridge headline renders as
 * Burnley callout. Caption2 is instead a bold callout, and body keeps its own style but with a
 * fixed 25.5sp line height.
 */
private val burnleyBridgeTypography = burnleyTypography.let {
    BridgeTypography(
        body = it.body.copy(lineHeight = 25.5.sp),
        largeTitle = it.title1,
        title1 = it.title2,
        title2 = it.title3,
        title3 = it.headline,
        headline = it.callout,
        subhead = it.footnote,
        footnote = it.caption1,
        caption1 = it.caption2,
        caption2 = it.callout.copy(fontWeight = FontWeight.Bold),
    )
}

/**
 * Content runs with BridgeThemeScope as its receiver, so it can use members of that scope.
 */
@Composable
fun BurnleyBridgeTheme(
    content: @Composable BridgeThemeScope.() -> Unit,
) = BridgeTheme(
    colors = burnleyBridgeThemeColors,
    typography = burnleyBridgeTypography,
    styles = { getBurnleyBridgeStyles() },
    content = content,
)

/**
 * Each block starts from its default() and copy overrides only the listed fields;
 * relatedContentStyle and feedStyle keep their defaults. Styles read through
 * BridgeTheme.typography get the shifted mapping, unlike direct burnleyTypography reads. For
 * example, the hero credit uses BridgeTheme footnote, which is Burnley caption1, while the image
 * credit uses Burnley headline. Color.copy(0.6f) sets alpha, so hero tags show textPrimary at 60%
 * opacity. The hero divider takes a plain Color, while the quote divider needs a SolidColor brush.
 */
@Composable
fun getBurnleyBridgeStyles() = BridgeStyles(
    heroTextBlockStyle = BridgeHeroBlockStyle.default().copy(
        displayTitle = burnleyTypography.largeTitle.copy(
            fontSize = 40.sp,
            color = BridgeTheme.colors.textPrimary,
        ),
        divider = burnleyLightThemeColors.divider,
        credit = BridgeTheme.typography.footnote.copy(color = BridgeTheme.colors.textPrimary),
        tag = BridgeTheme.typography.caption2.copy(color = BridgeTheme.colors.textPrimary.copy(0.6f)),
        tagText = BridgeTheme.typography.caption2.copy(
            color = BridgeTheme.colors.textPrimary.copy(0.6f),
            fontSize = 12.sp,
        ),
    ),
    textBlockStyle = BridgeTextBlockStyle.default().copy(
        linkColor = burnleyBridgeThemeColors.primary,
        font = R.font.denimwd_regular,
        fontSize = 17.sp,
    ),
    imageBlockStyle = BridgeImageBlockStyle.default().copy(
        credit = burnleyTypography.headline,
        caption = burnleyTypography.caption1,
    ),
    quoteBlockStyle = BridgeQuoteBlockStyle.default().copy(
        quote = burnleyTypography.title3.copy(color = BridgeTheme.colors.textPrimary),
        source = burnleyTypography.footnote.copy(color = BridgeTheme.colors.textPrimary),
        credit = burnleyTypography.caption2.copy(color = burnleyLightThemeColors.typeSecondary),
        divider = SolidColor(burnleyLightThemeColors.divider),
    ),
    carouselGalleryStyle = BridgeGalleryCarouselStyle.default().copy(
        headline = burnleyTypography.headline.copy(color = BridgeTheme.colors.textPrimary),
        itemStyle = BridgeGalleryCarouselItemStyle.default().copy(
            title = burnleyTypography.caption1.copy(color = BridgeTheme.colors.textPrimary),
        ),
    ),
    gridGalleryStyle = BridgeGalleryGridStyle.default().copy(
        headline = burnleyTypography.headline.copy(color = BridgeTheme.colors.textPrimary),
        itemStyle = BridgeGalleryGridItemStyle.default().copy(
            title = burnleyTypography.caption1.copy(color = BridgeTheme.colors.textPrimary)
        ),
    ),
    embeddedVideoBlockStyle = BridgeVideoBlockStyle.default().copy(
        headline = burnleyTypography.headline,
        caption = burnleyTypography.caption1,
        videoCover = Color.Unspecified,
    ),
    buttonStyle = BridgeButtonBlockStyle.default().copy(
        shape = RectangleShape,
        containerColor = burnleyLightThemeColors.brandSecondary,
    ),
    relatedContentStyle = BridgeRelatedContentBlockStyle.default(),
    feedStyle = BridgeFeedBlockStyle.default(),
    collectionStyle = BridgeCollectionHeaderBlockStyle.default().copy(),
    galleryPreviewStyle = BridgeGalleryPreviewStyle.default().copy(
        nameStyle = burnleyTypography.headline,
        itemCountStyle = burnleyTypography.caption1,
        linkStyle = burnleyTypography.footnote,
    )
)

/**
 * Wraps empty content in BurnleyBridgeTheme, so the preview shows only that the theme composes,
 * not how any block looks.
 */
@Preview
@Composable
private fun PreviewBridgeArticlePreview() {
    BurnleyBridgeTheme {

    }
}
