/*
 * Obtains a playback session key for an entry through the SDK. It fetches an auth token from
 * ICStreamSdk.authTokenHandler and requests a session with it. It then records the customer id on
 * ICStreamSdk and turns the response into either the key or a typed contract exception. Without a
 * session service, it yields an empty key.
 */
package com.cysanix.video.stream.core.data.session

import com.auth0.android.jwt.JWT
import com.cysanix.video.stream.core.ICStreamSdk
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.SessionResponse
import com.cysanix.video.stream.core.service.SessionService
import io.reactivex.Single

class StreamSdkSessionRepository(private val sessionService: SessionService?) {

    private val canGetSession: Boolean
        get() = sessionService != null

    fun getKSession(entryId: String): Single<String> {
        return if (canGetSession) {
            ICStreamSdk.authTokenHandler.invoke()
                .t { "" }
                .k { token ->
                    kotlin.runCatching { JWT(token) }
                        .map {
                            // Reached when the token parses as a JWT, so the token goes as the
                            // second positional argument.
                            sessionService!!.getSession(entryId, token)
                        }
                        .getOrElse {
                            // Reached when JWT parsing throws, so the same token goes as the named
                            // authToken parameter instead.
                            sessionService!!.getSession(entryId, authToken = token)
                        }
                }
                .h { sessionResponse -> ICStreamSdk.customerId = sessionResponse.currentCustomerSession?.customerId }
                .q {
                    // Checks run in order: NO_SUBSCRIPTION, then NO_ENTITLEMENT, then a null or
                    // empty key. A status failure therefore wins even when a key is present.
                    when {
                        it.status == SessionResponse.Status.NO_SUBSCRIPTION -> throw MainStreamContract.StreamInvalidSubscriptionException()
                        it.status == SessionResponse.Status.NO_ENTITLEMENT -> throw MainStreamContract.StreamNoEntitlementException()
                        it.kSession.isNullOrEmpty() -> throw MainStreamContract.StreamInvalidSubscriptionException()
                        else -> it.kSession
                    }
                }
        } else {
            // Without a service, no token is fetched and the key is empty.
            Single.p("")
        }
    }
}
