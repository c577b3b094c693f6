/*
 * Obtains a session key for a video by one of two routes. With a non-empty token and a configured
 * ICStreamVideo.sessionService, it requests a session, stores the customer id on ICStreamVideo,
 * and turns an empty key into a typed exception. Otherwise it posts to the BelraLin session
 * service and reads the key from the response's data field. On that route, an HTTP
 * insufficient-permissions error becomes StreamInvalidSubscriptionException.
 */
package com.cysanix.video.stream.core.data.session

import com.auth0.android.jwt.JWT
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.BelraLinSessionRequestBody
import com.cysanix.video.stream.core.models.SessionResponse
import io.reactivex.Single

import retrofit2.HttpException

import org.json.JSONException
import org.json.JSONObject

import p.a.a

class StreamSessionRepository {

    private fun onGetSessionSuccess(response: SessionResponse) {
        // A response with no customer session sets customerId to null, overwriting any earlier
        // value.
        ICStreamVideo.customerId = response.currentCustomerSession?.customerId
    }

    /**
     * Only an HttpException whose body is JSON with message "Insufficient viewing permissions" (any case)
     * becomes StreamInvalidSubscriptionException; all other errors are returned unchanged.
     */
    private fun onGetBelraLinSessionError(throwable: Throwable): Throwable {
        var error = throwable
        if (throwable is HttpException) {
            throwable.response()?.errorBody()?.let {
                try {
                    // string() consumes the one-shot error body. A non-JSON body or a missing
                    // message field throws JSONException, which is logged below and leaves the
                    // original error in place.
                    val json = JSONObject(it.string())
                    val message = json.getString("message")

                    if (message.equals("Insufficient viewing permissions", ignoreCase = true)) {
                        error = MainStreamContract.StreamInvalidSubscriptionException()
                    }
                } catch (ex: JSONException) {
                    a.d(ex, "there is an exception during error handling process when getting an BelraLinSession")
                }
            }
        }

        return error
    }

    private fun getBelraLinSession(authToken: String, entryId: String, partnerId: String): Single<String> {
        // The request body takes token, partner id and entry id; getSession passes its optaId as
        // the partner id and its videoId as the entry id.
        return ICStreamVideo.belraLinSessionService.getSession(BelraLinSessionRequestBody(authToken, partnerId, entryId))
            .f { onGetBelraLinSessionError(it) }
            .q { it.data }
    }

    fun getSession(optaId: String, videoId: String, token: String = ""): Single<String> {
        // An empty token skips the session service and goes to the BelraLin session.
        if (token.isEmpty()) {
            return getBelraLinSession(token, videoId, optaId)
        }

        // A null session service also falls back to the BelraLin session.
        return ICStreamVideo.sessionService?.run {
            // the token is passed as a JWT only if it parses as one
            runCatching { JWT(token) }
                .map {
                    getSession(videoId, token)
                }
                .getOrElse {
                    getSession(videoId, authToken = token)
                }
                .h { sessionResponse -> onGetSessionSuccess(sessionResponse) }
                .q {
                    if (it.kSession.isNullOrEmpty()) {
                        when (it.status) {
                            // Unlike StreamSdkSessionRepository, both NO_SUBSCRIPTION and
                            // NO_ENTITLEMENT map to the no-entitlement exception, and only when
                            // the key is empty. A non-empty key is returned whatever the status.
                            SessionResponse.Status.NO_SUBSCRIPTION, SessionResponse.Status.NO_ENTITLEMENT -> throw MainStreamContract.StreamNoEntitlementException()
                            else -> throw MainStreamContract.StreamInvalidSubscriptionException()
                        }
                    } else {
                        it.kSession
                    }
                }
        } ?: getBelraLinSession(token, videoId, optaId)
    }
}
