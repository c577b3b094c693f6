/*
 * Builds the app theme from two fixed colour palettes and one set of text styles, and installs
 * them for a subtree of composables. A caller wraps its UI in BurnleyTheme(isDarkTheme). That call
 * picks a palette, sets Material's default font family, and provides the palette and the
 * typography through composition locals. It then sets the ripple indication from the palette it
 * just provided. Code inside that subtree reads the values back through the BurnleyTheme object,
 * whose composable getters return whatever the nearest providers put in. Two previews draw
 * swatches of most palette colours and one sample line in each of the fourteen text styles.
 */
package com.cysanix.football.burnley.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


object BurnleyTheme {
    /**
     * Returns the palette held by the nearest provider of LocalBurnleyThemeColors, which is
     * normally the one BurnleyTheme chose from isDarkTheme.
     */
    val colors: BurnleyThemeColors
        @Composable
        get() = LocalBurnleyThemeColors.current

    /**
     * Returns the nearest provided typography. BurnleyTheme always provides the single
     * burnleyTypography instance, so light and dark mode share the same styles.
     */
    val typography: BurnleyTypography
        @Composable
        get() = LocalBurnleyTypography.current
}

/**
 * The brand colours and gradient are the same in both palettes; the dark one is for screens and
 * cards drawn on the dark background.
 */
private val burnleyDarkThemeColors = BurnleyThemeColors(
    ripple = Color(0xFFFFFFFF),
    background = DarkBackground,
    surface = Color(0xFF303036),
    surfaceVariant = Color(0xFF3C3C43),
    typePrimary = Color(0xFFFFFFFF),
    typeSecondary = Color(0xFFB4B4BE),
    divider = Color(0xFF6B6B78),
    icon = Color(0xFFFFFFFF),
    cta = Color(0xFF64C8F5),
    onCta = Color(0xFF28282D),
    brandPrimary = BrandPrimary,
    onBrandPrimary = OnBrandPrimary,
    brandSecondary = Color(0xFF64C8F5),
    onBrandSecondary = Color(0xFF28282D),
    brandGradient = BrandGradient
)

/**
 * This palette is public while the dark one is private, so other files can use it directly but can
 * reach the dark palette only through BurnleyTheme(isDarkTheme = true). Here cta and onCta reuse
 * the brand primary pair, whereas in the dark palette cta equals brandSecondary.
 */
val burnleyLightThemeColors = BurnleyThemeColors(
    ripple = Color(0xFF28282D),
    background = Color(0xFFFAFAFA),
    surface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFFF0F0F2),
    typePrimary = Color(0xFF28282D),
    typeSecondary = Color(0xFF6B6B78),
    divider = Color(0xFFE9E9EA),
    icon = Color(0xFF28282D),
    cta = BrandPrimary,
    onCta = OnBrandPrimary,
    brandPrimary = BrandPrimary,
    onBrandPrimary = OnBrandPrimary,
    brandSecondary = Color(0xFF64C8F5),
    onBrandSecondary = Color(0xFF28282D),
    brandGradient = BrandGradient
)

/**
 * The 30sp lineHeight is smaller than the 34sp font size, so the lines of a wrapped large title
 * sit tighter than the text height. The "liga 0, clig 0" setting turns off the standard and
 * contextual OpenType ligatures, and every style here repeats it.
 */
private val largeTitleStyle = TextStyle(
    fontSize = 34.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = National2Compressed,
    fontFeatureSettings = "liga 0, clig 0",
    lineHeight = 30.sp
)

/**
 * title1 and title2 differ from largeTitle only in size, and they leave lineHeight unset.
 */
private val title1Style = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = National2Compressed,
    fontFeatureSettings = "liga 0, clig 0"
)

private val title2Style = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = National2Compressed,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * title3 uses 19sp lines for 20sp text, and title4 uses 19sp lines for 17sp text. All other
 * styles keep the font's own line height.
 */
private val title3Style = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = National2Compressed,
    fontFeatureSettings = "liga 0, clig 0",
    lineHeight = 19.sp
)

private val title4Style = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = National2Compressed,
    fontFeatureSettings = "liga 0, clig 0",
    lineHeight = 19.sp
)

/**
 * From here on, styles use denimWD and are upright. Only the titles and calloutDisplay use the
 * compressed bold italic family.
 */
private val headlineStyle = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * body and headline are both 17sp and differ only in weight: Normal here, SemiBold for headline.
 */
private val bodyStyle = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * callout is also the base of calloutDisplay. That style copies the 16sp size and the ligature
 * settings from callout and swaps in the bold italic compressed family.
 */
private val calloutStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * subheadline at 15sp and subheadlineSmall at 14sp are the only SemiBold styles after headline.
 */
private val subheadlineStyle = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val subheadlineSmallStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * From footnote down the sizes step by 1sp (13, 12, 11), all at Normal weight.
 */
private val footnoteStyle = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val caption1Style = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val caption2Style = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = DenimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * The compressed bold italic family sets the titles and calloutDisplay, denimWD the rest.
 */
val burnleyTypography = BurnleyTypography(
    largeTitle = largeTitleStyle,
    title1 = title1Style,
    title2 = title2Style,
    title3 = title3Style,
    title4 = title4Style,
    headline = headlineStyle,
    body = bodyStyle,
    callout = calloutStyle,
    calloutDisplay = calloutStyle.copy(
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Italic,
        fontFamily = National2Compressed
    ),
    subheadline = subheadlineStyle,
    subheadlineSmall = subheadlineSmallStyle,
    footnote = footnoteStyle,
    caption1 = caption1Style,
    caption2 = caption2Style
)

/**
 * isDarkTheme defaults to false, so a caller that omits it always gets the light palette whatever
 * the system setting. Passing isSystemInDarkTheme() follows the system instead, as
 * ThemeColorsPreview does.
 */
@Composable
fun BurnleyTheme(isDarkTheme: Boolean = false, content: @Composable () -> Unit) {
    // Both palettes are top-level singletons, so every call with the same flag provides the same
    // instance rather than a fresh one.
    val colors = if (isDarkTheme) burnleyDarkThemeColors else burnleyLightThemeColors

    // Only the default font family is passed to MaterialTheme; Material colours, shapes and the
    // rest of its typography keep their defaults. Material text that never reads
    // BurnleyTheme.typography is still set in DenimWD.
    MaterialTheme(typography = Typography(defaultFontFamily = DenimWD)) {
        // The palette must be provided before the ripple provider below runs, because that
        // provider reads BurnleyTheme.colors. If the ripple provider were moved outside this
        // block, it would take its colour from whatever palette an outer scope provides.
        ProvideBurnleyThemeColors(colors) {
            ProvideBurnleyThemeTypography(burnleyTypography) {
                // Ripple colour is read from the colours provided above
                CompositionLocalProvider(
                    LocalIndication provides ripple(color = BurnleyTheme.colors.ripple)
                ) {
                    // content sees the Material theme, the chosen palette, the typography and a
                    // ripple in that palette's ripple colour.
                    content()
                }
            }
        }
    }
}

@Preview
@Composable
private fun ThemeColorsPreview() {
    // The palette follows the system dark setting at the time the preview is rendered.
    BurnleyTheme(isSystemInDarkTheme()) {
        Column(verticalArrangement = Arrangement.Center) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The swatches are laid out in one row, split into groups by 1dp vertical
                // separators.
                ThemeColor(backgroundColor = BurnleyTheme.colors.ripple, title = "ripple")
                // The separator colour is a literal rather than a palette entry, so it looks the
                // same in light and dark mode.
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(backgroundColor = BurnleyTheme.colors.background, title = "background")
                ThemeColor(backgroundColor = BurnleyTheme.colors.surface, title = "surface")
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(backgroundColor = BurnleyTheme.colors.surfaceVariant, title = "surfaceVar")
                ThemeColor(backgroundColor = BurnleyTheme.colors.cta, title = "cta")
                ThemeColor(backgroundColor = BurnleyTheme.colors.onCta, title = "onCta")
                ThemeColor(backgroundColor = BurnleyTheme.colors.icon, title = "icon")
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(backgroundColor = BurnleyTheme.colors.typeSecondary, title = "typeSecondary")
                ThemeColor(backgroundColor = BurnleyTheme.colors.typePrimary, title = "typePrimary")
                ThemeColor(backgroundColor = BurnleyTheme.colors.divider, title = "divider")
                ThemeColor(backgroundColor = BurnleyTheme.colors.brandSecondary, title = "brandSecondary")
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(
                    backgroundColor = BurnleyTheme.colors.brandPrimary,
                    title = "brand"
                )
            }

            val isDarkTheme = isSystemInDarkTheme()
            // remember keeps isDark across recompositions, so it takes the system setting only at
            // first composition and after that changes only through the switch.
            var isDark by remember { mutableStateOf(isDarkTheme) }

            Switch(
                checked = isDark,
                onCheckedChange = { isDark = it },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}

@Preview
@Composable
private fun ThemeTypographyPreview() {
    // No flag is passed here, so the styles are shown against the light palette.
    BurnleyTheme {
        Column(verticalArrangement = Arrangement.Center) {
            // Every row uses the same sample string and the same 20dp bottom gap, so the styles
            // differ only in their TextStyle.
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.largeTitle
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.title1
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.title2
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.title3
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.title4
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.headline
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.body
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.callout
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.footnote
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.caption1
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.caption2
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.calloutDisplay
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.subheadline
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.subheadlineSmall
            )
        }
    }
}

/** One swatch of the colours preview: the colour with its name under it. */
@Composable
private fun ThemeColor(backgroundColor: Color, title: String) {
    // Each swatch sits in a 4dp-padded column, with its label centred under a 24dp square.
    Column(modifier = Modifier.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .background(color = backgroundColor)
        )
        // The label uses the palette's typePrimary and the caption2 style, so it changes with the
        // theme just as the swatch colours do.
        Text(text = title, style = BurnleyTheme.typography.caption2, color = BurnleyTheme.colors.typePrimary)
    }
}
