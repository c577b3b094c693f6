/*
 * Draws a two-column promotional card from a BridgeCallToAction: an icon, an uppercased title and
 * a button on the left, and a cropped image on the right. Tapping the button or anywhere else on
 * the card passes the item's buttonUrl to onButtonClick. A private preview renders the card with
 * sample data.
 */
package com.cysanix.football.burnley.bridge.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.bridge.entities.BridgeCallToAction
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

@Composable
fun BridgeCallToAction(
    modifier: Modifier = Modifier,
    item: BridgeCallToAction,
    onButtonClick: (String) -> Unit
) {

    // The card always uses the dark theme, whatever the system setting, so every theme color read
    // below comes from the dark palette.
    BurnleyTheme(isDarkTheme = true) {

        // IntrinsicSize.Max sizes the row to its tallest child, which gives the image's
        // fillMaxHeight a bounded height to fill. The padding comes before clip and background, so
        // the 16dp start inset stays outside the rounded background. The clickable comes after
        // clip, so its ripple follows the shape. Only the start corners are rounded, so the
        // trailing edge stays square.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Max)
                .padding(start = 16.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
                .background(BurnleyTheme.colors.background)
                .clickable { onButtonClick(item.buttonUrl) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {

            // This column and the image both have weight 1f, so they share the width equally. For
            // example, a 336dp row minus the 16dp start padding leaves 160dp for each.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ContentScale.Inside keeps the icon inside the 48dp box without enlarging it.
                AsyncImageLayout(
                    modifier = Modifier.size(48.dp),
                    url = item.iconUrl,
                    crossfade = true,
                    parameters = ImageParameters(null, contentScale = ContentScale.Inside)
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The title is uppercased at render time and cut off with an ellipsis after two
                // lines.
                Text(
                    text = item.title.uppercase(),
                    color = BurnleyTheme.colors.typePrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = BurnleyTheme.typography.title1,
                    maxLines = 2
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The button reports the same buttonUrl as the row's clickable, so both tap
                // targets lead to the same place.
                BurnleyButtonLayout(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.buttonTitle,
                    onClick = { onButtonClick(item.buttonUrl) }
                )
            }

            // ContentScale.Crop fills the half-width, full-height area and trims whatever
            // overflows.
            AsyncImageLayout(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                url = item.imageUrl,
                crossfade = true,
                parameters = ImageParameters(null, contentScale = ContentScale.Crop)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BridgeCallToActionPreview() {
    // The preview uses the dark setting and a local placeholder drawable in place of the remote
    // images.
    ThemedPreview(true, previewImageAsset = R.drawable.placeholder_image) {
        BridgeCallToAction(
            item = BridgeCallToAction(
                iconUrl = "https://images.example/icon.png",
                imageUrl = "https://images.example/cover.jpg",
                title = "available now",
                buttonTitle = "discover more",
                buttonUrl = "/"
            ),
            onButtonClick = {}
        )
    }
}
