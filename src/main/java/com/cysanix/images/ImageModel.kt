/*
 * Image source: a remote URL, a local drawable or resource id, or no image.
 */
package com.cysanix.images

sealed interface ImageModel {
    data class URL(val url: String?) : ImageModel
    sealed interface Local : ImageModel {
        data class Drawable(val drawable: android.graphics.drawable.Drawable?) : Local
        data class ResourceId(val resId: Int?) : Local
        object None : Local
    }
}
