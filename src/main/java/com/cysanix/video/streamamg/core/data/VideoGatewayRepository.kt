package com.cysanix.video.streamamg.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.utils.json.defaultKtParser
import com.cysanix.video.streamamg.core.data.models.ApiKSessionErrorResponse
import com.cysanix.video.streamamg.core.data.models.ApiKSessionResponse
import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource
import com.cysanix.video.streamamg.core.domain.models.KSessionErrorCode
import com.cysanix.video.streamamg.core.domain.models.KSessionException
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Repository to fetch K_Session necessary for playing videos hosted by Video Gateway.
 */
class VideoGatewayRepository(
    private val dispatchers: CoroutineDispatchers,
    private val service: VideoGatewayService,
    private val clientId: String,
) : VideoGatewayDataSource {

    /**
     * Get Video Gateway session token.
     * The token is sent in the Authorization header.
     */
    override suspend fun getKSession(entryId: String, token: String): String {
        // Runs on the IO dispatcher because the error body is read with a blocking string() call.
        return withContext(dispatchers.io) {
            parseApiResponse {
                service.getKSession(
                    clientId = clientId,
                    entryId = entryId,
                    bearerToken = token,
                )
            }
        }
    }

    /**
     * Get Video Gateway session token.
     * The token is sent in the Authorization-Third-Party header.
     */
    override suspend fun getKSessionThirdPartyToken(entryId: String, token: String): String {
        return withContext(dispatchers.io) {
            parseApiResponse {
                service.getKSessionWithThirdPartyToken(
                    clientId = clientId,
                    entryId = entryId,
                    bearerToken = token,
                )
            }
        }
    }

    /**
     * Returns the session from a successful response, otherwise throws a [KSessionException]
     * with the error code mapped from the error body.
     */
    private suspend fun parseApiResponse(
        sessionServiceCall: suspend () -> Response<ApiKSessionResponse>,
    ): String {
        // Any exception from the call becomes null here and ends as an UNKNOWN error.
        val apiResponse = runCatching { sessionServiceCall() }.getOrNull()

        // A non-2xx status or a body without a session falls through to the error path.
        apiResponse?.body()?.session?.let { session ->
            return session
        }

        // string() consumes the body, so it is read only once.
        val responseBody = apiResponse?.errorBody()?.string()
        val apiError = responseBody?.let {
            defaultKtParser.decodeFromString(ApiKSessionErrorResponse.serializer(), it)
        }

        // A missing body, a missing code or any other code maps to UNKNOWN.
        val exceptionMessage = when (apiError?.error?.code) {
            "authentication_required" -> KSessionErrorCode.AUTH_REQUIRED
            "incorrect_entitlement" -> KSessionErrorCode.ENTITLEMENT_REQUIRED
            else -> KSessionErrorCode.UNKNOWN
        }

        // Callers get either a session or this exception.
        throw KSessionException(exceptionMessage)
    }
}
