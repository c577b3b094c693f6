/*
 * Fetches a session for a video entry on the IO dispatcher and returns every outcome as a
 * KSessionResult instead of throwing. An auth token from StreamCore is passed to getKSession.
 * runCatching captures any exception from that call, and the when branches, checked in order, pick
 * the result.
 */
package com.cysanix.video.streamamg.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource
import com.cysanix.video.streamamg.core.domain.models.KSessionErrorCode
import com.cysanix.video.streamamg.core.domain.models.KSessionException
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetKSessionUseCase @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val videoGatewayDataSource: VideoGatewayDataSource
) {
    suspend operator fun invoke(entryId: String): KSessionResult =
        withContext(dispatchers.io) {
            val authToken = StreamCore.handleAuthTokenRequest()

            val result = kotlin.runCatching {
                // A null token is sent as an empty string, and the call still happens.
                videoGatewayDataSource.getKSession(entryId = entryId, token = authToken.orEmpty())
            }

            val resultValue = result.getOrNull()

            when {
                // Only a non-empty string counts as valid, so a null or empty session falls
                // through to Unknown.
                result.isSuccess && !resultValue.isNullOrEmpty() ->
                    KSessionResult.ValidKSession(resultValue)
                result.exceptionOrNull() is KSessionException &&
                    (result.exceptionOrNull() as KSessionException).code == KSessionErrorCode.AUTH_REQUIRED ->
                    KSessionResult.Error.AuthRequired(result.exceptionOrNull() as KSessionException)
                result.exceptionOrNull() is KSessionException &&
                    (result.exceptionOrNull() as KSessionException).code == KSessionErrorCode.ENTITLEMENT_REQUIRED ->
                    KSessionResult.Error.EntitlementRequired(result.exceptionOrNull() as KSessionException)
                else ->
                    KSessionResult.Error.Unknown(result.exceptionOrNull() ?: IllegalStateException())
            }
        }
}
