/*
 * Renders a centred error message: an icon, an upper-cased title and a description, stacked in a
 * column with fixed gaps between them. The caller's modifier is applied before innerModifier,
 * which by default paints the theme background and adds 32dp of padding. The preview shows it with
 * sample text and the no-wifi icon.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

/**
 * The innerModifier default is a single chain, so passing any innerModifier drops both the
 * background and the padding, not just one of them.
 */
@Composable
fun GenericErrorLayout(
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier
        .background(BurnleyTheme.colors.background)
        .padding(32.dp),
    title: String,
    description: String,
    @DrawableRes icon: Int
) {
    // The outer modifier comes first, so sizing from the caller such as fillMaxSize applies before
    // the background and padding, and the padding insets the content. Centre arrangement only has
    // an effect when the caller gives the column more height than its content needs.
    Column(
        modifier = modifier.then(innerModifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the text below
        // carries the message.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // uppercase() is locale-independent in Kotlin, so "Something went wrong" renders as
        // "SOMETHING WENT WRONG" on every device.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title.uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            color = BurnleyTheme.colors.typeSecondary,
            style = BurnleyTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun GenericErrorLayoutPreview() {
    ThemedPreview {
        GenericErrorLayout(
            title = "Something went wrong",
            description = "Please try again",
            icon = R.drawable.ic_no_wifi
        )
    }
}
