/*
 * Turns a stream request into one outcome on a single observable view state. The token-fetching
 * overload gets an auth token off the UI thread, then passes it to the second overload, which asks
 * the session repository for a session. Each result or failure is mapped to exactly one field of
 * StreamNewFlowViewState. That field is set by copying the current state and posting it, so fields
 * set earlier stay in the state.
 */
package com.cysanix.video.stream.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belralin.icutils.utils.g_2
import com.belralin.icutils.utils.j_2
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.video.stream.core.data.main.MainStreamContract

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

import java.net.UnknownHostException

internal class StreamNewFlowViewModel(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : g_2() {
    private val _viewState: MutableLiveData<StreamNewFlowViewState> = j_2.a(StreamNewFlowViewState())
    val viewState: LiveData<StreamNewFlowViewState>
        get() = _viewState

    /**
     * Entry point when no token is at hand. The token emission is passed on as jwt, and six
     * positional arguments only fit the second overload, so that overload is called rather than
     * this one recursively.
     */
    fun getKSession(
        optaId: String,
        entryId: String,
        video: Boolean,
        videoId: String? = null,
        videoTitle: String? = null
    ) {
        ICStreamVideo.authTokenHandler.invoke().subscribeOn(ioScheduler)
            .observeOn(uiScheduler).subscribeBy(
                onError = {
                    if (it is UnknownHostException) {
                        // Only a host lookup failure is reported as an error; every other token
                        // failure is treated as a missing subscription.
                        _viewState.postValue(viewState.value?.copy(error = UIEvent(it)))
                    } else {
                        _viewState.postValue(viewState.value?.copy(subscriptionRequired = UIEvent(true)))
                    }
                },
                onSuccess = {
                    getKSession(optaId, it, entryId, video, videoId, videoTitle)
                }
            ).also {
                // The subscription is added to the inherited disposables collection along with the
                // other subscription made in this class.
                this.disposables.add(it)
            }
    }

    fun getKSession(
        optaId: String,
        jwt: String?,
        entryId: String,
        video: Boolean,
        videoId: String? = null,
        videoTitle: String? = null
    ) {
        // A null token is sent as an empty string, so the repository is called whether or not a
        // token exists.
        ICStreamVideo.sessionRepository.getSession(
            optaId,
            entryId,
            jwt ?: ""
        ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler).subscribeBy(
                onError = {
                    if (it is MainStreamContract.StreamInvalidSubscriptionException) {
                        // The two repository contract exceptions each map to their own prompt; any
                        // other failure is posted as an error.
                        _viewState.postValue(viewState.value?.copy(subscriptionRequired = UIEvent(true)))
                    } else if (it is MainStreamContract.StreamNoEntitlementException) {
                        _viewState.postValue(viewState.value?.copy(entitlementRequired = UIEvent(true)))
                    } else {
                        _viewState.postValue(viewState.value?.copy(error = UIEvent(it)))
                    }
                },
                onSuccess = { ksession ->
                    if (ksession.isNotEmpty()) {
                        // A non-empty session is bundled with the request arguments as the media
                        // to play.
                        _viewState.postValue(
                            viewState.value?.copy(streamMedia = UIEvent(
                                StreamMedia(
                                    ksession,
                                    entryId,
                                    video,
                                    videoId,
                                    videoTitle
                                )
                            ))
                        )
                    } else if (jwt.isNullOrEmpty()) {
                        // Empty session without a token: a subscription is needed, otherwise an entitlement
                        _viewState.postValue(viewState.value?.copy(subscriptionRequired = UIEvent(true)))
                    } else {
                        _viewState.postValue(viewState.value?.copy(entitlementRequired = UIEvent(true)))
                    }

                }
            ).also {
                this.disposables.add(it)
            }
    }
}
