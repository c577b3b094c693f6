/*
 * Opens a gallery preview built on the bridge gallery activity and themed for Burnley. A caller
 * builds the launch intent from a gallery block and an optional current image. The intent carries
 * the converted gallery item and a starting index as extras.
 */
package com.cysanix.football.burnley.bridge

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import com.belralin.icutils.utils.indexOfFirstOrNull
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.gallery.BridgeGalleryItem
import com.cysanix.bridge.ui.compose.gallery.BridgeGalleryPreviewActivity

class GalleryPreviewActivity : BridgeGalleryPreviewActivity() {
    companion object {
        /**
         * If currentImageBlock equals the third image, the index is 2. If currentImageBlock is
         * null or not in the gallery, the index is 0.
         */
        fun getLaunchIntent(
            context: Context,
            galleryBlock: ContentBlock.GalleryBlock,
            currentImageBlock: ContentBlock.ImageBlock?
        ): Intent {
            // Starts at the first image when the current one isn't part of the gallery
            val initialIndex = galleryBlock.images.indexOfFirstOrNull { it == currentImageBlock } ?: 0

            val galleryItem = BridgeGalleryItem.fromGalleryBlock(galleryBlock)

            return Intent(context, GalleryPreviewActivity::class.java).apply {
                putExtra("GALLERY_ITEM_KEY", galleryItem)
                putExtra("INITIAL_IMAGE_INDEX_KEY", initialIndex)
            }
        }
    }

    /**
     * Overrides the theme hook so the content passed in is drawn inside BurnleyBridgeTheme.
     */
    @Composable
    override fun SetupBridgeTheme(content: @Composable BridgeThemeScope.() -> Unit) {
        BurnleyBridgeTheme(content = content)
    }
}
