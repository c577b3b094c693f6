/*
 * Describes one media item of a live stream and builds a resized thumbnail URL from its stored
 * URL.
 */
package com.cysanix.video.streamamg.streamplay.domain.models

interface StreamPlayLiveContent {
    val entryId: String?
    val thumbnailUrl: String?
    val mediaType: StreamMediaType?
    val isLive: Boolean

    fun getResizedThumbnailUrl(size: String = "width/500"): String? {
        return thumbnailUrl?.let {
            // Every "width/" segment, with or without digits, is replaced: ".../width/300" becomes
            // ".../width/500"; otherwise size is appended as-is with no slash, and a null URL
            // yields null.
            if (Regex("(width/\\d*)").containsMatchIn(it)) {
                it.replace(Regex("(width/\\d*)"), size)
            } else {
                "$it$size"
            }
        }
    }
}
