/*
 * Keeps an audio stream URL, a session key and a stream id; getSession asks
 * ICStreamVideo.sessionRepository for a key using optaId and streamId.
 */
package com.cysanix.video.stream.core.data.data

import com.cysanix.video.stream.core.ICStreamVideo
import io.reactivex.Single

class StreamAudioRepository {

    private var storedStreamUrl = ""

    var kSession: String? = null
        set(value) {
            field = value
        }

    /**
     * When the flag is set, stored "u" with key "abc" reads back as "u?ks=abc"; a null key is
     * written as the text null.
     */
    var streamUrl: String
        get() = if (ICStreamVideo.requiresKSessionOnFreeAudio) "$storedStreamUrl?ks=${kSession}" else storedStreamUrl
        set(value) {
            storedStreamUrl = value
        }
    var streamId = ""

    fun getSession(token: String): Single<String> {
        return ICStreamVideo.sessionRepository.getSession(ICStreamVideo.optaId, streamId, token)
    }
}
