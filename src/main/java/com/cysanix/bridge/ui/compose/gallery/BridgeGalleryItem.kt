package com.cysanix.bridge.ui.compose.gallery

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.cysanix.bridge.core.domain.models.ContentBlock
import java.io.Serializable

/** A gallery as the preview screen receives it in its start intent. */
data class BridgeGalleryItem(val title: String?, val images: List<Image>) : Serializable {

    data class Image(val imageUrl: String?, val caption: String?, val link: String?) : Serializable

    companion object {
        fun fromGalleryBlock(block: ContentBlock.GalleryBlock) = BridgeGalleryItem(
            title = block.title,
            images = block.images.map { Image(it.imageUrl, it.caption, it.link) },
        )
    }
}

/** How the full-screen gallery draws its title, its image counter and captions. */
data class BridgeGalleryPreviewStyle(
    val nameStyle: TextStyle,
    val itemCountStyle: TextStyle,
    val linkStyle: TextStyle,
) {
    companion object {
        fun default() = BridgeGalleryPreviewStyle(
            nameStyle = TextStyle(fontSize = 17.sp),
            itemCountStyle = TextStyle(fontSize = 12.sp),
            linkStyle = TextStyle(fontSize = 13.sp),
        )
    }
}
