/*
 * Declares the view–presenter contract for stream playback. The presenter takes play, pause, live
 * coverage and audio status requests, and the view answers through success and error callbacks
 * plus login and location prompts. The view also supplies the country code and the current audio
 * state as Singles. Companion constants hold request codes and a preference key. The nested
 * Throwable subclasses name distinct failures; the session repositories raise the subscription and
 * entitlement ones.
 */
package com.cysanix.video.stream.core.data.main

import com.cysanix.video.stream.StreamVideoInteractor
import com.cysanix.video.stream.core.models.StreamVideo
import io.reactivex.Single

interface MainStreamContract {

    /**
     * Extends the play callback and redeclares onLoginError and onPlayVideoSuccess with unchanged
     * signatures.
     */
    interface View : StreamVideoInteractor.StreamVideoOnPlayCallback {
        fun onRequestingLogin()

        fun onLoginSuccess()

        override fun onLoginError(throwable: Throwable)

        fun promptForLocation()

        fun onPlayLiveVideoSuccess(videoUrl: String, wideVineUrl: String, title: String)

        fun onPlayLiveAudioSuccess(audioUrl: String, title: String)

        override fun onPlayVideoSuccess(
            videoUrl: String,
            wideVineUrl: String,
            isLive: Boolean,
            title: String,
            videoId: String
        )

        fun onCheckLiveCoverageSuccess(hasVideo: Boolean, hasAudio: Boolean)

        fun onCheckLiveCoverageError(error: Throwable)

        fun onCheckAudioStatusSuccess(audioActiveElseWhere: Boolean)

        fun onCheckAudioStatusError(error: Throwable)

        fun isAudioPlaying(): Single<Boolean>

        fun stopAudio()

        val countryCode: Single<String>

        /**
         * Nullable listener that receives a playing flag; null means no listener is set.
         */
        var onAudioClickListener: ((isPlaying: Boolean) -> Unit)?
    }

    interface Presenter {
        fun onPlayVideo(streamVideo: StreamVideo)

        fun handleLocationPermissionResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        )

        fun onPlayLiveVideo()

        fun onPlayLiveAudio()

        fun pause()

        fun checkLiveCoverage()

        fun checkAudioStatus()

        var isPlaying: Boolean
    }

    companion object {
        /**
         * Two distinct request codes, one for the location permission prompt and one for the
         * location request.
         */
        const val LOCATION_PERMISSION_REQUEST = 1001
        const val LOCATION_REQUEST = 6783

        const val IZ_PREF = "stream_iz"
    }

    /**
     * These carry no message or cause, so callers can tell them apart only by type.
     */
    class LocationPermissionRequiredException : Throwable()

    class LocationErrorIgnoreException : Throwable()

    class LocationErrorException : Throwable()

    class StreamInvalidSubscriptionException : Throwable()

    class StreamNoEntitlementException : Throwable()

    class LoginCredentialsException : Throwable()
}
