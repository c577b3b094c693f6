/*
 * Draws a header band: a Box painted with the given background and one padded Text on top. All
 * colors and text style are passed in rather than read from the theme. The preview wraps it in
 * TicketingTheme so the theme values it passes can be resolved.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

@Composable
fun MembershipHeaderLayout(
    modifier: Modifier = Modifier,
    text: String,
    scope: TicketingThemeScope,
    textStyle: TextStyle,
    textColor: Color,
    backgroundColor: Color
) {
    // The caller's modifier comes first and the background is applied after it, so size modifiers
    // such as fillMaxWidth decide how far the color reaches.
    Box(
        modifier = modifier
            .background(backgroundColor)
    ) {
        // The padding is on the Text, not the Box, so the background also fills the 16 dp sides
        // and 24 dp above and below the text.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            color = textColor,
            style = textStyle
        )
    }
}

@Preview
@Composable
fun MembershipHeaderLayoutPreview() {
    TicketingTheme {
        // The first argument is positional and binds to modifier, and the rest are named.
        MembershipHeaderLayout(
            Modifier.fillMaxWidth(),
            text = "This is the header",
            scope = this,
            textStyle = TicketingTheme.typography.headline,
            textColor = TicketingTheme.colors.typePrimary,
            backgroundColor = TicketingTheme.colors.primary
        )
    }
}
