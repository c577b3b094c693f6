/*
 * Exchanges an authorization code for an ApiToken by calling SSOService on the io dispatcher,
 * building the redirect URI from the scheme and host.
 */
package com.cysanix.fs2.sso.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.fs2.sso.core.data.api.ApiToken
import com.cysanix.fs2.sso.core.domain.SSODataSource
import kotlinx.coroutines.withContext

class SSORepository(
    private val service: SSOService,
    private val dispatchers: CoroutineDispatchers
) :
    SSODataSource {
    override suspend fun getToken(
        code: String,
        deviceId: String,
        clientId: String,
        redirectHost: String,
        redirectScheme: String
    ): ApiToken {
        return withContext(dispatchers.io) {
            service.token(
                clientId,
                redirectUri = "$redirectScheme://$redirectHost/redirect",
                deviceId = deviceId,
                code = code
            )
        }
    }
}
