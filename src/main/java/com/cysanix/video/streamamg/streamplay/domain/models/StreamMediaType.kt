/*
 * Defines the two media kinds a stream item can carry.
 */
package com.cysanix.video.streamamg.streamplay.domain.models

enum class StreamMediaType {
    VIDEO,
    AUDIO;

    companion object {
        fun fromString(value: String?): StreamMediaType? {
            // Case-sensitive match, so "Video" does not match; null or any other text gives null.
            return when (value) {
                "video" -> VIDEO
                "audio" -> AUDIO
                else -> null
            }
        }
    }
}
