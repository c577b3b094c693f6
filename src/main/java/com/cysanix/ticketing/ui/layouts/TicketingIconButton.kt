/*
 * Draws a fixed-size button whose tappable box surrounds a smaller rounded, coloured tile holding
 * the caller's content, and previews it enabled and disabled. The caller's modifier comes first,
 * then click handling and fading, then size, padding, clip and background; this order decides
 * which area takes taps and which area is painted.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.theme.TicketingTheme

/**
 * Since clickable and alpha precede size and padding, the whole 48 dp box takes taps and fades,
 * while clip and background follow the 8 dp padding, so only the inner 32 dp square (48 minus 8
 * per side) is rounded and filled.
 */
@Composable
fun TicketingIconButton(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
    cornerRadius: Dp = 4.dp,
    enabled: Boolean = true,
    backgroundColor: Color = TicketingTheme.colors.primary
) {
    // Disabled buttons are not clickable and are drawn at reduced opacity
    val buttonModifier = modifier
        .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
        .then(if (enabled) Modifier else Modifier.alpha(0.38f))
        .size(48.dp)
        .padding(8.dp)
        .clip(shape = RoundedCornerShape(cornerRadius))
        .background(backgroundColor)

    // Content is centred within that padded, clipped inner square.
    Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
        content()
    }
}

@Preview
@Composable
private fun PreviewTicketingIconButton() {
    TicketingTheme {
        TicketingIconButton(
            content = {
                Text(text = "x")
            },
            onClick = {}
        )
    }
}

/**
 * Shows the faded look and the missing click handling inside the theme.
 */
@Preview
@Composable
private fun PreviewTicketingIconButtonDisabled() {
    TicketingTheme {
        TicketingIconButton(
            content = {
                Text(text = "Shop")
            },
            onClick = {},
            enabled = false
        )
    }
}
