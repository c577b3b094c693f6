package com.cysanix.images.models

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/**
 * How an image is requested and fitted: [width] is the width in pixels to load it at (null keeps
 * the size of the view), then it is aligned and scaled into its bounds.
 */
data class ImageParameters(
    val width: Int? = null,
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Fit,
)
