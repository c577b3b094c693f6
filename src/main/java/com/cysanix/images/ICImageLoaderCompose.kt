package com.cysanix.images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.CoilImageAdapter

/** Draws one image; the app loads with Coil, previews show a fixed asset. */
interface ImageAdapter {
    @Composable
    fun Image(
        image: ImageModel,
        placeholder: ImageModel.Local,
        error: ImageModel.Local,
        crossfade: Boolean,
        parameters: ImageParameters,
        modifier: Modifier,
    )
}

/** The image loader that AsyncImageLayout draws with. */
object ICImageLoaderCompose {
    var adapter: ImageAdapter = CoilImageAdapter
        private set

    fun init(adapter: ImageAdapter) {
        this.adapter = adapter
    }
}
