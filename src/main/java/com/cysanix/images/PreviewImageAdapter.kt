/*
 * Lets previews draw without loading anything: each call paints the same drawable and keeps only
 * the caller's modifier, alignment and content scale, ignoring the image, placeholder, error,
 * crossfade and width. An instance can be passed to ICImageLoaderCompose.init in place of the
 * default Coil adapter.
 */
package com.cysanix.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cysanix.images.models.ImageParameters

/** For previews, which load nothing: every image shows [previewImageAsset]. */
class PreviewImageAdapter(
    @DrawableRes private val previewImageAsset: Int = R.drawable.image_loader_preview_asset,
) : ImageAdapter {

    @Composable
    override fun Image(
        image: ImageModel,
        placeholder: ImageModel.Local,
        error: ImageModel.Local,
        crossfade: Boolean,
        parameters: ImageParameters,
        modifier: Modifier,
    ) {
        // A null content description leaves the picture out of accessibility services.
        Image(
            painter = painterResource(previewImageAsset),
            contentDescription = null,
            modifier = modifier,
            alignment = parameters.alignment,
            contentScale = parameters.contentScale,
        )
    }
}
