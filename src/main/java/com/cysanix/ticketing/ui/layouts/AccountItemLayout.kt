/*
 * Draws one tappable account entry: a tinted account icon, an 8 dp gap and a text label laid out
 * in a row. Padding, colors and type come from an AccountItemStyle, which defaults to theme
 * values.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

@Composable
fun AccountItemLayout(
    modifier: Modifier = Modifier,
    scope: TicketingThemeScope,
    style: AccountItemStyle = AccountItemStyle.default(),
    text: String,
    onClick: () -> Unit
) {
    // Padding is applied before clickable, so the touch area and ripple cover only the icon and
    // text, not the padding around them.
    Row(
        modifier = modifier
            .padding(style.contentPadding)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative with no content description; the text label beside it carries the
        // meaning for accessibility.
        Icon(
            painter = painterResource(R.drawable.ticketing_ui_ic_account),
            contentDescription = null,
            tint = style.iconColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = style.textStyle, color = style.textColor)
    }
}

@Preview
@Composable
fun AccountItemLayoutPreview() {
    TicketingTheme {
        // TicketingTheme's content lambda supplies the theme scope as this, and the trailing empty
        // lambda is the onClick handler.
        AccountItemLayout(scope = this, text = "User Profile") {}
    }
}
