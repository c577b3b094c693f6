/*
 * Builds manifest URLs on the StreamAMG media server from live coverage data, which
 * getLiveCoverage fetches by optaId and country code. Until liveCoverageData is set, the id,
 * Widevine and live URL properties all return empty strings. Partner ids are fixed when the
 * repository is constructed.
 */
package com.cysanix.video.stream.core.data.main

import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.models.StreamLiveCoverageData
import io.reactivex.Single

class LiveStreamRepository {
    /**
     * Read once at construction: the SDK's partner id if it is initialised, otherwise
     * ICStreamVideo's.
     */
    val partnerId = if (ICStreamSdk.isInitialised) ICStreamSdk.partnerId else ICStreamVideo.streamPartnerId
    /**
     * The partner id with "00" appended, so 1234 gives 123400.
     */
    private val subPartnerId = "${partnerId}00"
    val requiresLoginOnFreeVideos = ICStreamVideo.requiresLoginOnFreeVideos

    val audioId: String
        get() = liveCoverageData?.audio ?: ""

    val videoId
        get() = liveCoverageData?.video ?: ""

    val wideVineUrl
        get() = liveCoverageData?.wideVineURL ?: ""

    var liveCoverageData: StreamLiveCoverageData? = null

    val liveVideoStreamUrl: String
        get() {
            val mediaServer = "https://open.http.mp.streamamg.com"
            return liveCoverageData?.let {
                // A Widevine URL selects a DASH manifest (a.mpd); without one, an HLS manifest
                // (a.m3u8) is built for the same entry.
                if (it.wideVineURL != null) {
                    "$mediaServer/p/$partnerId/sp/$subPartnerId/playManifest/entryId/${it.video}/format/mpegdash/protocol/https/a.mpd"
                } else {
                    "$mediaServer/p/$partnerId/sp/$subPartnerId/playManifest/entryId/${it.video}/format/applehttp/protocol/https/a.m3u8"
                }
            } ?: ""
        }

    val liveAudioStreamUrl: String
        get() {
            val mediaServer = "https://open.http.mp.streamamg.com"
            return liveCoverageData?.let {
                "$mediaServer/p/$partnerId/sp/$subPartnerId/playManifest/entryId/${it.audio}/format/applehttp/protocol/https/a.m3u8"
            } ?: ""
        }

    fun getLiveCoverage(countryCode: String): Single<StreamLiveCoverageData> {
        // A response whose data is null yields an empty StreamLiveCoverageData rather than a
        // failure.
        return ICStreamVideo.videoService.getLiveCoverageDetails(ICStreamVideo.optaId, countryCode)
            .q { it.data ?: StreamLiveCoverageData() }
    }

    fun getVideoStreamUrl(videoId: String): String {
        // Always HLS, whether or not Widevine is in use, for whatever entry id is given.
        return "https://open.http.mp.streamamg.com/p/${partnerId}/sp/${subPartnerId}/playManifest/entryId/$videoId/format/applehttp/protocol/https/a.m3u8"
    }
}
