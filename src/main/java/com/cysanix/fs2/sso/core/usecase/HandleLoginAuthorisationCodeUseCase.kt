/*
 * Exchanges an authorisation code for tokens, saves both in ICAuth.tokenStore and returns the
 * access token string, turning any Throwable into a failed Result.
 */
package com.cysanix.fs2.sso.core.usecase

import com.cysanix.auth2.core.ICAuth
import com.cysanix.fs2.sso.core.domain.SSODataSource
import com.cysanix.network2.core.utils.getTokenString
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class HandleLoginAuthorisationCodeUseCase @Inject constructor(
    private val dataSource: SSODataSource
) {

    suspend operator fun invoke(code: String): Result<String> {
        return try {
            val token = dataSource.getToken(code)
            val tokenString = token.accessToken.getTokenString()

            // Blocks until the store write finishes, so success is only reported once both tokens
            // are saved.
            runBlocking {
                ICAuth.tokenStore.setTokens(
                    "FANSCORE_AUTH_TOKEN",
                    tokenString,
                    token.refreshToken
                )
            }

            Result.success(tokenString)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
