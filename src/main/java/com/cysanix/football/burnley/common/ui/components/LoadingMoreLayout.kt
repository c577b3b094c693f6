/*
 * Shows a full-width, centred "Loading more..." label only while isLoadingMore is true, and fades
 * it in and out as the flag changes. The caller's modifier goes on the animated container rather
 * than the inner Box.
 */
package com.cysanix.football.burnley.common.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun LoadingMoreLayout(
    modifier: Modifier = Modifier,
    isLoadingMore: Boolean
) {
    // When isLoadingMore turns false, the label fades out and then leaves composition, so it takes
    // up no space once hidden.
    AnimatedVisibility(
        visible = isLoadingMore,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.Center
        ) {
            Text("Loading more...")
        }
    }

}

@Preview
@Composable
private fun LoadingMoreLayoutPreview() {
    ThemedPreview {
        // Passes true so the preview shows the label; with false it would render nothing.
        LoadingMoreLayout(isLoadingMore = true)
    }
}
