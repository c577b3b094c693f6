/*
 * Draws a tappable, rounded, one-line text button in the theme's secondary brand colours by
 * default, with an optional trailing icon that shares the text colour. Three day/night previews
 * show it filled with an icon, outlined without one, and outlined with one.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.utils.DayNightPreviews
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * Only text and onClick are required. Every visual default comes from BurnleyTheme, so callers
 * pass colours only to restyle the button, as the outlined previews do.
 */
@Composable
fun BurnleyExtendedButtonLayout(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = BurnleyTheme.typography.title2,
    backgroundColor: Color = BurnleyTheme.colors.brandSecondary,
    contentColor: Color = BurnleyTheme.colors.onBrandSecondary,
    shape: Shape = RoundedCornerShape(12.dp),
    borderColor: Color = Color.Transparent,
    endIcon: Painter? = null,
    onClick: () -> Unit
) {
    // Modifiers apply in order. The click area covers the whole minimum-sized bounds, and the
    // border and background sit inside the clip to the shape. Padding comes last, so it insets
    // only the content. With the 48dp minimum height and 16dp padding on each side, the content
    // row gets at least 48 − 2×16 = 16dp.
    Row(
        modifier = modifier
            .defaultMinSize(
                minWidth = 48.dp,
                minHeight = 48.dp
            )
            .clickable(
                onClick = onClick
            )
            .clip(shape)
            .border(0.5.dp, borderColor, shape)
            .background(color = backgroundColor)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text take all width left after the icon, so the icon stays at the
        // end. Long labels are cut to one line with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
        // The icon is drawn only when a painter is given. A null content description leaves the
        // label to the text.
        endIcon?.let { painter ->
            Icon(
                painter = painter,
                contentDescription = null,
                tint = contentColor
            )
        }
    }
}

/**
 * Filled style with the theme defaults and a trailing icon.
 */
@DayNightPreviews
@Composable
private fun PreviewBurnleyExtendedButton() {
    ThemedPreview {
        BurnleyExtendedButtonLayout(
            text = stringResource(R.string.previewTitle),
            endIcon = painterResource(com.cysanix.ticketing.ui.R.drawable.ticketing_ui_ic_info)
        ) {}
    }
}

/**
 * Outlined style: a transparent fill, with the border and text in the brand colour and no icon.
 */
@DayNightPreviews
@Composable
private fun PreviewBurnleyExtendedButtonBorder() {
    ThemedPreview {
        BurnleyExtendedButtonLayout(
            text = stringResource(R.string.previewTitle),
            backgroundColor = Color.Transparent,
            contentColor = BurnleyTheme.colors.brandSecondary,
            borderColor = BurnleyTheme.colors.brandSecondary,
            endIcon = null
        ) {}
    }
}

/**
 * Outlined style with the trailing icon tinted to match the border.
 */
@DayNightPreviews
@Composable
private fun PreviewBurnleyExtendedButtonWithIcon() {
    ThemedPreview {
        BurnleyExtendedButtonLayout(
            text = stringResource(R.string.previewTitle),
            backgroundColor = Color.Transparent,
            contentColor = BurnleyTheme.colors.brandSecondary,
            borderColor = BurnleyTheme.colors.brandSecondary,
            endIcon = painterResource(com.cysanix.ticketing.ui.R.drawable.ticketing_ui_ic_info)
        ) {}
    }
}
