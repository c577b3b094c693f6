/*
 * Both AsyncImageLayout overloads end at whichever ImageAdapter ICImageLoaderCompose holds, with
 * the URL overload wrapping its string in ImageModel.URL first. The default CoilImageAdapter turns
 * the model into a Coil ImageRequest and the local placeholder and error models into painters.
 */
package com.cysanix.images.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.ImageAdapter
import com.cysanix.images.ImageModel
import com.cysanix.images.models.ImageParameters
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * An image from a URL or a local [ImageModel]: [placeholder] shows while it loads and [error]
 * when it fails or there is none.
 */
@Composable
fun AsyncImageLayout(
    modifier: Modifier = Modifier,
    image: ImageModel,
    placeholder: ImageModel.Local = ImageModel.Local.None,
    error: ImageModel.Local = placeholder,
    crossfade: Boolean = false,
    parameters: ImageParameters = ImageParameters(),
) {
    // The adapter is read on every call, so whatever init set last is used; the modifier moves to
    // the last argument here.
    ICImageLoaderCompose.adapter.Image(image, placeholder, error, crossfade, parameters, modifier)
}

/**
 * A null url still becomes ImageModel.URL(null), which the Coil adapter turns into null request
 * data, so the error image shows as the fallback.
 */
@Composable
fun AsyncImageLayout(
    modifier: Modifier = Modifier,
    url: String?,
    placeholder: ImageModel.Local = ImageModel.Local.None,
    error: ImageModel.Local = placeholder,
    crossfade: Boolean = false,
    parameters: ImageParameters = ImageParameters(),
) = AsyncImageLayout(modifier, ImageModel.URL(url), placeholder, error, crossfade, parameters)

internal object CoilImageAdapter : ImageAdapter {

    @Composable
    override fun Image(
        image: ImageModel,
        placeholder: ImageModel.Local,
        error: ImageModel.Local,
        crossfade: Boolean,
        parameters: ImageParameters,
        modifier: Modifier,
    ) {
        // Null data, from None or from a local model whose own value is null, makes Coil skip
        // loading and draw the fallback painter.
        val data: Any? = when (image) {
            is ImageModel.URL -> image.url
            is ImageModel.Local.Drawable -> image.drawable
            is ImageModel.Local.ResourceId -> image.resId
            ImageModel.Local.None -> null
        }
        // A width fixes only the width, with the height left undefined so the aspect ratio holds:
        // width 400 requests Size(400, Undefined). With no width no size is set and Coil sizes the
        // image from the layout.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(data)
            .crossfade(crossfade)
            .apply { parameters.width?.let { size(Size(Dimension(it), Dimension.Undefined)) } }
            .build()
        // The fallback reuses the error painter, so missing data looks the same as a failed load.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier,
            placeholder = painterOf(placeholder),
            error = painterOf(error),
            fallback = painterOf(error),
            alignment = parameters.alignment,
            contentScale = parameters.contentScale,
        )
    }

    // Composable because painterResource and rememberDrawablePainter must run in composition; a
    // null resId or drawable, or None, gives no painter, so nothing is drawn in that state.
    @Composable
    private fun painterOf(image: ImageModel.Local): Painter? = when (image) {
        is ImageModel.Local.ResourceId -> image.resId?.let { painterResource(it) }
        is ImageModel.Local.Drawable -> image.drawable?.let { rememberDrawablePainter(it) }
        ImageModel.Local.None -> null
    }
}
