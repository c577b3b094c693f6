/*
 * Draws a single-line top bar on the brand colour, laid out left to right as an optional back
 * arrow, optional start content, the title, and optional end content pushed to the far edge. The
 * back arrow sends its click to the back-press dispatcher of the surrounding owner. The preview
 * shows a circle as start content.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun TopBarLayout(
    modifier: Modifier = Modifier,
    title: String,
    showBackButton: Boolean,
    textStyle: TextStyle = BurnleyTheme.typography.title2,
    startContent: @Composable (() -> Unit)? = null,
    endContent: @Composable (() -> Unit)? = null
) {
  // Null when no dispatcher owner is provided, as in a preview; the safe call below then makes the
  // back click do nothing.
  val onBackPressedDispatcher =
      (LocalOnBackPressedDispatcherOwner.current)?.onBackPressedDispatcher

  // A minimum rather than a fixed height lets the bar grow if a larger text style needs more room.
  Surface(
      modifier = modifier.heightIn(min = 56.dp),
      elevation = 0.dp,
      color = BurnleyTheme.colors.brandPrimary,
      contentColor = BurnleyTheme.colors.onBrandPrimary,
  ) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
      if (showBackButton) {
        IconButton(
            onClick = { onBackPressedDispatcher?.onBackPressed() }, modifier = Modifier.size(24.dp)
        ) { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "back") }
        // This gap exists only when the arrow is shown, so the start content or title otherwise
        // begins right at the 16dp row padding.
        Spacer(Modifier.width(16.dp))
      }
      startContent?.let {
        it()
        // The 8dp gap follows the start content only when there is some.
        Spacer(Modifier.width(8.dp))
      }
      // The title is uppercased and kept to one line, so an overly long title ends in an ellipsis
      // instead of wrapping.
      Text(
          text = title.uppercase(),
          style = textStyle,
          color = BurnleyTheme.colors.onBrandPrimary,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          modifier = Modifier.padding(vertical = 8.dp),
          softWrap = false
      )
      endContent?.let {
        // The weighted spacer takes all leftover width, pinning the end content to the right; with
        // no end content there is no spacer.
        Spacer(Modifier.weight(1f))
        it()
      }
    }
  }
}

@Preview("TopBar Custom Start", showBackground = true)
@Composable
private fun TopbarLayoutPreview() {
  ThemedPreview {
    TopBarLayout(
        title = "ON EVER BEFORE",
        showBackButton = true,
        startContent = {
          Surface(shape = CircleShape) {
            // An empty 32dp circle stands in for an avatar-sized start element.
            Spacer(modifier = Modifier.size(32.dp))
          }
        }
    )
  }
}
