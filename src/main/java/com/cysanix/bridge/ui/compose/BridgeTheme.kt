/*
 * Holds the colours, text styles and per-block styles that CMS content is drawn with, and hands
 * them down a Compose tree through one static composition local. The BridgeTheme function provides
 * a BridgeThemeScope and also calls its content with that scope as receiver. The BridgeTheme
 * object reads whichever scope is nearest, falling back to a default-built scope outside any
 * theme. Styles are built last, inside a first provider that already carries the chosen colours
 * and typography, so style factories can read them.
 */
package com.cysanix.bridge.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeCollectionHeaderBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeFeedBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeGalleryCarouselStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeGalleryGridStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeQuoteBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeRelatedContentBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockStyle
import com.cysanix.bridge.ui.compose.blocks.BridgeVideoBlockStyle
import com.cysanix.bridge.ui.compose.gallery.BridgeGalleryPreviewStyle

/** The colours CMS content is drawn in. */
data class BridgeThemeColors(
    val primary: Color = Color(0xFF1A1A1A),
    val onPrimary: Color = Color.White,
    val textPrimary: Color = Color(0xFF1A1A1A),
    val background: Color = Color(0xFFFAFAFA),
    val surface: Color = Color.White,
    val accent: Color = Color(0xFF0057B8),
    val onAccent: Color = Color.White,
)

/** The text styles CMS content is drawn in, on the iOS scale the CMS editors use. */
data class BridgeTypography(
    val body: TextStyle = TextStyle(fontSize = 17.sp),
    val largeTitle: TextStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold),
    val title1: TextStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold),
    val title2: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold),
    val title3: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val headline: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
    val subhead: TextStyle = TextStyle(fontSize = 15.sp),
    val footnote: TextStyle = TextStyle(fontSize = 13.sp),
    val caption1: TextStyle = TextStyle(fontSize = 12.sp),
    val caption2: TextStyle = TextStyle(fontSize = 11.sp),
)

/** How each kind of block looks. */
data class BridgeStyles(
    val heroTextBlockStyle: BridgeHeroBlockStyle = BridgeHeroBlockStyle.default(),
    val textBlockStyle: BridgeTextBlockStyle = BridgeTextBlockStyle.default(),
    val imageBlockStyle: BridgeImageBlockStyle = BridgeImageBlockStyle.default(),
    val quoteBlockStyle: BridgeQuoteBlockStyle = BridgeQuoteBlockStyle.default(),
    val carouselGalleryStyle: BridgeGalleryCarouselStyle = BridgeGalleryCarouselStyle.default(),
    val gridGalleryStyle: BridgeGalleryGridStyle = BridgeGalleryGridStyle.default(),
    val embeddedVideoBlockStyle: BridgeVideoBlockStyle = BridgeVideoBlockStyle.default(),
    val buttonStyle: BridgeButtonBlockStyle = BridgeButtonBlockStyle.default(),
    val relatedContentStyle: BridgeRelatedContentBlockStyle = BridgeRelatedContentBlockStyle.default(),
    val feedStyle: BridgeFeedBlockStyle = BridgeFeedBlockStyle.default(),
    val collectionStyle: BridgeCollectionHeaderBlockStyle = BridgeCollectionHeaderBlockStyle.default(),
    val galleryPreviewStyle: BridgeGalleryPreviewStyle = BridgeGalleryPreviewStyle.default(),
)

/** What the blocks inside a [BridgeTheme] are drawn with. */
class BridgeThemeScope(
    val colors: BridgeThemeColors = BridgeThemeColors(),
    val typography: BridgeTypography = BridgeTypography(),
    val styles: BridgeStyles = BridgeStyles(),
)

/** The scope of the nearest [BridgeTheme]; outside one, the library's defaults. */
val LocalBridgeThemeScope = staticCompositionLocalOf { BridgeThemeScope() }

/**
 * [styles] is called inside the theme, once its colours and typography are provided, so styles
 * may read [BridgeTheme.colors] and [BridgeTheme.typography].
 */
@Composable
fun BridgeTheme(
    colors: BridgeThemeColors = BridgeThemeColors(),
    typography: BridgeTypography = BridgeTypography(),
    styles: @Composable () -> BridgeStyles = { BridgeStyles() },
    content: @Composable BridgeThemeScope.() -> Unit,
) {
    // This outer scope has the caller's colours and typography but default BridgeStyles, so a
    // styles lambda that reads BridgeTheme.styles gets the defaults, not the styles it is about to
    // build.
    CompositionLocalProvider(LocalBridgeThemeScope provides BridgeThemeScope(colors, typography)) {
        // styles() runs during composition and again whenever BridgeTheme recomposes, and a fresh
        // scope is built each time.
        val scope = BridgeThemeScope(colors, typography, styles())
        // The inner provider shadows the outer one, so content and everything below it see the
        // full scope, built styles included.
        CompositionLocalProvider(LocalBridgeThemeScope provides scope) {
            // Content gets the scope both as receiver and through the local, so a block can be
            // handed themeScope directly or read it through the BridgeTheme object.
            scope.content()
        }
    }
}

/**
 * Getters for the nearest theme. Being ReadOnlyComposable they only read the local, so they can be
 * called from other read-only composables such as a style factory.
 */
object BridgeTheme {
    val colors: BridgeThemeColors
        /**
         * Outside any BridgeTheme this gives the default BridgeThemeColors, because the local's
         * default factory builds a plain BridgeThemeScope.
         */
        @Composable @ReadOnlyComposable get() = LocalBridgeThemeScope.current.colors

    val typography: BridgeTypography
        @Composable @ReadOnlyComposable get() = LocalBridgeThemeScope.current.typography

    val styles: BridgeStyles
        @Composable @ReadOnlyComposable get() = LocalBridgeThemeScope.current.styles
}
