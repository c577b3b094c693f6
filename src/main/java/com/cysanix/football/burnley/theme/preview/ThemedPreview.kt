/*
 * Wraps preview content in BurnleyTheme and a Surface filled with the theme's background colour,
 * first pointing ICImageLoaderCompose at a PreviewImageAdapter for the given drawable so image
 * loading in previews has a fixed asset.
 */
package com.cysanix.football.burnley.theme.preview

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.R
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.PreviewImageAdapter

@Composable
fun ThemedPreview(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    previewImageAsset: Int? = R.drawable.ic_launcher_foreground,
    content: @Composable () -> Unit
) {
    // Passing null skips the init call, and a non-null asset re-runs init on every recomposition.
    if (previewImageAsset != null) {
        ICImageLoaderCompose.init(PreviewImageAdapter(previewImageAsset))
    }

    BurnleyTheme(
        isDarkTheme = isDarkTheme
    ) {
        Surface (color = BurnleyTheme.colors.background) {
            content()
        }
    }
}
