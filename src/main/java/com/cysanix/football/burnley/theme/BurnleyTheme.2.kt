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
import androidx.compose.material.ripple.rememberRipple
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

/**
 * brandPrimary, brandSecondary, hairlineLine, chipBackground and gradient are identical in both
 * palettes, so changing them here or in their source affects both modes.
 */
private val burnleyDarkThemeColors = BurnleyThemeColors(
    headerBackgroundOverlay = Color.White,
    colorPrimaryBackground = DarkBackground,
    colorSecondary = Color(0xFF303036),
    accent = Color(0xFF28282D),
    bodyText = Color(0xFFFFFFFF),
    sceneBackground = Color(0xFFE9E9EA),
    divider = Color(0xFF6B6B78),
    ripple = Color(0xFFFFFFFF),
    onAccent = Color(0xFFFFFFFF),
    onHeaderBackground = Color(0xFF28282D),
    brandPrimary = brandPrimary,
    brandSecondary = onBrandPrimary,
    hairlineLine = Color(0xFF64C8F5),
    chipBackground = Color(0xFF28282D),
    gradient = brandGradient
)

val burnleyLightThemeColors = BurnleyThemeColors(
    headerBackgroundOverlay = Color.Black,
    colorPrimaryBackground = Color(0xFFFAFAFA),
    colorSecondary = Color(0xFFFFFFFF),
    accent = Color(0xFFFAFAFA),
    bodyText = Color(0xFF28282D),
    sceneBackground = Color(0xFF57575B),
    divider = Color(0xFFE9E9EA),
    ripple = Color(0xFF28282D),
    onAccent = Color(0xFF28282D),
    onHeaderBackground = Color(0xFFFFFFFF),
    brandPrimary = brandPrimary,
    brandSecondary = onBrandPrimary,
    hairlineLine = Color(0xFF64C8F5),
    chipBackground = Color(0xFF28282D),
    gradient = brandGradient
)

/**
 * "liga 0, clig 0" turns off standard and contextual ligatures, so letter pairs such as "fi" draw
 * as separate glyphs. Every style here sets it.
 */
private val typographyStyle1 = TextStyle(
    fontSize = 34.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = national2Compressed,
    fontFeatureSettings = "liga 0, clig 0",
    lineHeight = 30.sp
)

private val typographyStyle2 = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = national2Compressed,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle3 = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = national2Compressed,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * heading4 uses 19sp lines for 20sp text, and heading5 uses 19sp lines for 17sp text. All other
 * styles keep the font's own line height.
 */
private val typographyStyle4 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = national2Compressed,
    fontFeatureSettings = "liga 0, clig 0",
    lineHeight = 19.sp
)

private val typographyStyle5 = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = national2Compressed,
    fontFeatureSettings = "liga 0, clig 0",
    lineHeight = 19.sp
)

/**
 * From here on, styles use denimWD and are upright. Only headings 1–5 and microText use the
 * compressed bold italic family.
 */
private val typographyStyle6 = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle7 = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle8 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle9 = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = national2Compressed,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle10 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle11 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle12 = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle13 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

private val typographyStyle14 = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = denimWD,
    fontFeatureSettings = "liga 0, clig 0"
)

/**
 * The style numbers don't follow the slot order. microText is style 9, between bodyText2 and the
 * button styles. microText and captionText are both 11sp but use different families and weights.
 */
val burnleyTypography = BurnleyTypography(
    heading1 = typographyStyle1,
    heading2 = typographyStyle2,
    heading3 = typographyStyle3,
    heading4 = typographyStyle4,
    heading5 = typographyStyle5,
    heading6 = typographyStyle6,
    bodyText1 = typographyStyle7,
    bodyText2 = typographyStyle8,
    microText = typographyStyle9,
    buttonText1 = typographyStyle10,
    buttonText2 = typographyStyle11,
    subtitle1 = typographyStyle12,
    subtitle2 = typographyStyle13,
    captionText = typographyStyle14
)

@Composable
fun BurnleyTheme(isDarkTheme: Boolean = false, content: @Composable () -> Unit) {
    // The default for isDarkTheme is false, so callers get the light palette unless they pass the
    // system setting themselves.
    val colors = if (isDarkTheme) burnleyDarkThemeColors else burnleyLightThemeColors

    // Material components that don't take a BurnleyTheme style fall back to denimWD, so untyped
    // text still matches the body font family.
    MaterialTheme(typography = Typography(defaultFontFamily = denimWD)) {
        ProvideBurnleyThemeColors(colors) {
            // The ripple below reads BurnleyTheme.colors, so it must stay nested inside
            // ProvideBurnleyThemeColors; moved above it, the ripple would not come from these
            // colours.
            ProvideBurnleyThemeTypography(burnleyTypography) {
                // Ripple colour is read from the colours provided above
                CompositionLocalProvider(
                    LocalIndication provides rememberRipple(color = BurnleyTheme.colors.ripple)
                ) {
                    // Everything in content gets the ripple from the chosen palette as its default
                    // indication: dark text colour in light mode, white in dark mode.
                    content()
                }
            }
        }
    }
}

@Preview
@Composable
private fun ThemeColorsPreview() {
    // The preview follows the device or IDE dark-mode setting, so both palettes can be checked by
    // switching that setting.
    BurnleyTheme(isSystemInDarkTheme()) {
        Column(verticalArrangement = Arrangement.Center) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ThemeColor(backgroundColor = Color.White, title = "headerOverlay")
                // These 1dp by 24dp grey bars only separate groups of swatches and are not theme
                // colours.
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(backgroundColor = BurnleyTheme.colors.colorPrimaryBackground, title = "primary")
                ThemeColor(backgroundColor = BurnleyTheme.colors.colorSecondary, title = "secondary")
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(backgroundColor = BurnleyTheme.colors.accent, title = "accent")
                ThemeColor(backgroundColor = BurnleyTheme.colors.onAccent, title = "onAccent")
                ThemeColor(backgroundColor = BurnleyTheme.colors.chipBackground, title = "chip")
                ThemeColor(backgroundColor = BurnleyTheme.colors.onHeaderBackground, title = "onHdrBg")
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp)
                        .background(color = Color(0xFFe3e5eb))
                )
                ThemeColor(backgroundColor = BurnleyTheme.colors.sceneBackground, title = "scene")
                ThemeColor(backgroundColor = BurnleyTheme.colors.bodyText, title = "bodyText")
                ThemeColor(backgroundColor = BurnleyTheme.colors.divider, title = "divider")
                ThemeColor(backgroundColor = BurnleyTheme.colors.hairlineLine, title = "hairline")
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
    // No argument is passed, so this preview always renders with the light palette.
    BurnleyTheme {
        Column(verticalArrangement = Arrangement.Center) {
            // Every entry uses the same sample text, so only the style changes from line to line.
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.heading1
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.heading2
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.heading3
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.heading4
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.heading5
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.heading6
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.bodyText1
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.bodyText2
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.subtitle1
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.subtitle2
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.captionText
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.microText
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.buttonText1
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "ANUSb0hanegE",
                style = BurnleyTheme.typography.buttonText2
            )
        }
    }
}
