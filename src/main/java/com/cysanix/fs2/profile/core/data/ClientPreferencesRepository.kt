/*
 * Exposes client preference reads and writes as suspending calls that switch to the default
 * dispatcher and then delegate to the Retrofit service. Each call passes the token through
 * getTokenString and reads FanscoreProfile.clientId at call time for the path. Reads unwrap the
 * data of the NetworkResponse, while the write hands back the raw Response.
 */
package com.cysanix.fs2.profile.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.fs2.profile.core.FanscoreProfile
import com.cysanix.fs2.profile.core.domain.ClientPreferencesDataSource
import com.cysanix.fs2.profile.core.domain.models.ClientPreferences
import com.cysanix.network2.core.utils.getTokenString
import kotlinx.coroutines.withContext
import retrofit2.Response

public class ClientPreferencesRepository internal constructor(
    internal val service: ClientPreferencesService,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ClientPreferencesDataSource {

    /**
     * Fetches one preference by key and returns the data of the response as it comes.
     */
    override suspend fun getClientPreference(
        token: String,
        preferenceKey: String,
    ): ClientPreferences = withContext(coroutineDispatchers.default) {
        service.getClientPreference(
            token = token.getTokenString(),
            preference = preferenceKey,
            clientId = FanscoreProfile.clientId,
        ).data
    }

    /**
     * Only this read takes a nullable token; Retrofit omits a null header value, so a null token
     * sends the request with no Authorization header.
     */
    override suspend fun getClientPreferences(
        token: String?,
    ): List<ClientPreferences> = withContext(coroutineDispatchers.default) {
        service.getClientPreferences(
            token = token?.getTokenString(),
            clientId = FanscoreProfile.clientId,
        ).data
    }

    /**
     * Wraps the updates in ClientPreferencesApiUpdateBody and returns the Response as it comes, so
     * callers must check its status themselves.
     */
    override suspend fun setClientPreferences(
        token: String,
        preferences: List<ClientPreferencesUpdate>,
    ): Response<Unit> = withContext(coroutineDispatchers.default) {
        service.postClientPreferences(
            token = token.getTokenString(),
            clientId = FanscoreProfile.clientId,
            body = ClientPreferencesApiUpdateBody(preferences),
        )
    }

    override suspend fun hasSetClientPreference(
        token: String,
        preferenceKey: String,
    ): Boolean = withContext(coroutineDispatchers.default) {
        // Reuses the single-preference request; when set is null it counts as not set, so the
        // result is false.
        service.getClientPreference(
            token = token.getTokenString(),
            preference = preferenceKey,
            clientId = FanscoreProfile.clientId,
        ).data.set ?: false
    }
}
