/*
 * Draws a full-width-capable, single-line button as a Row with an optional leading icon and a bold
 * label, dimmed and non-clickable when disabled. Icon and label share the same content color, and
 * the previews exercise the default, icon, disabled and custom-color combinations inside the app
 * theme.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.greenSystem
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun BurnleyButtonLayout(
    modifier: Modifier = Modifier,
    text: String,
    iconPainter: Painter? = null,
    backgroundColor: Color = BurnleyTheme.colors.brandSecondary,
    contentColor: Color = BurnleyTheme.colors.onBrandSecondary,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Modifier order matters: alpha comes first so the dimming covers background, icon and text
    // together; clickable precedes background and padding, so the whole padded area is the touch
    // target and ripple region, at least 48dp tall.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.38f)
            .defaultMinSize(minHeight = 48.dp)
            .clickable(enabled = enabled, onClick = { onClick() })
            .background(backgroundColor)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative (null contentDescription) because the label carries the meaning,
        // and it is tinted with contentColor rather than keeping the painter's own colors.
        iconPainter?.let { iconPainterValue ->
            Icon(
                painter = iconPainterValue,
                contentDescription = null,
                tint = contentColor,
            )
            // The 2dp gap is emitted only alongside an icon, so a text-only button has no leading
            // offset.
            Spacer(modifier = Modifier.width(2.dp))
        }
        // Long labels are cut to one line with an ellipsis instead of growing the button's height.
        Text(
            text = text,
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = BurnleyTheme.typography.callout.copy(fontWeight = FontWeight.Bold),
        )
    }
}

@Preview
@Composable
private fun BurnleyButtonPreview() {
    ThemedPreview {
        BurnleyButtonLayout(
            text = "Click me!",
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun BurnleyButtonWithIconPreview() {
    ThemedPreview {
        BurnleyButtonLayout(
            text = "Click me!",
            iconPainter = BurnleyIcons.PersonOutlined.rememberWithThemedColor(tint = Color.Black),
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun BurnleyButtonWithIconDisabledPreview() {
    // With enabled = false the button renders at 0.38 alpha and clickable ignores taps, though
    // onClick is still supplied.
    ThemedPreview {
        BurnleyButtonLayout(
            text = "Click me!",
            enabled = false,
            iconPainter = BurnleyIcons.PersonOutlined.rememberWithThemedColor(tint = Color.Black),
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun BurnleyButtonWithIconAndCustomColorsPreview() {
    // Shows a caller overriding both colors; contentColor should contrast with the chosen
    // background.
    ThemedPreview {
        BurnleyButtonLayout(
            text = "Click me!",
            backgroundColor = greenSystem,
            contentColor = BurnleyTheme.colors.onBrandPrimary,
            iconPainter = BurnleyIcons.PersonOutlined.rememberWithThemedColor(tint = Color.Black),
            onClick = {},
        )
    }
}
