/*
 * Supplies the fallback colors and text styles that TicketingTheme uses when the caller passes
 * none.
 */
package com.cysanix.ticketing.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Colors are ARGB literals. Entries whose alpha byte is below ff (surface, surfaceVariant,
 * divider, icon) are translucent and blend with whatever lies beneath them.
 */
internal val defaultTicketingThemeColors = TicketingThemeColors(
    primary = Color(0xff717171),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xffececec),
    onSecondary = Color(0xff181818),
    background = Color(0xfff2f1f6),
    surface = Color(0xe6f9f9f9),
    surfaceVariant = Color(0x99e2e2e2),
    typePrimary = Color(0xff212121),
    typeSecondary = Color(0xFF666666),
    divider = Color(0x4DB8B8B8),
    icon = Color(0x99000000),
)

/**
 * Each style copies TextStyle.Default and overrides only size, line height and, for headline,
 * weight, so font family and other attributes stay at Compose defaults. Body and headline both use
 * 17/22 sp and differ only in boldness.
 */
internal val defaultTicketingTypography = TicketingTypography(
    body = TextStyle.Default.copy(
        fontSize = 17.sp,
        lineHeight = 22.sp,
    ),
    caption1 = TextStyle.Default.copy(
        fontSize = 12.sp,
        lineHeight = 16.sp,
    ),
    headline = TextStyle.Default.copy(
        fontSize = 17.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Bold,
    ),
    subHeadline = TextStyle.Default.copy(
        fontSize = 15.sp,
        lineHeight = 20.sp,
    ),
    footnote = TextStyle.Default.copy(
        fontSize = 13.sp,
        lineHeight = 18.sp,
    ),
)
