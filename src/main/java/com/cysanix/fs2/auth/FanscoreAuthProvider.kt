/*
 * Manages a user's session with an auth server: password, social, anonymous and registration
 * logins, plus account actions that need authorization. Each path that receives tokens writes the
 * access and refresh pair to the shared ICAuth.tokenStore under FANSCORE_AUTH_TOKEN, and getToken
 * reads it back from there. getToken returns the stored access token while it passes the validity
 * check and otherwise calls refreshToken. Because of this, any request that calls getToken can
 * trigger a refresh, a token write or a logout first. Instances come from create, which builds
 * both Retrofit services and reads the device id.
 */
package com.cysanix.fs2.auth

import android.content.Context
import com.auth0.android.jwt.JWT
import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.Installation
import com.cysanix.auth2.core.AuthProvider
import com.cysanix.auth2.core.ICAuth
import com.cysanix.auth2.core.isJwtValid
import com.cysanix.auth2.core.tokens.TokenType
import com.cysanix.fs2.auth.social.SocialLoginPayload
import com.cysanix.fs2.auth.social.SocialLoginService
import com.cysanix.network2.core.ICNetwork
import com.cysanix.network2.core.utils.getTokenString
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The constructor is internal, so callers outside the module go through create; clientId and
 * deviceId are sent with most requests.
 */
class FanscoreAuthProvider internal constructor(
    private val authService: AuthService,
    private val socialLoginService: SocialLoginService,
    private val clientId: String,
    private val deviceId: String,
    private val dispatchers: CoroutineDispatchers
) : AuthProvider {

    override suspend fun getToken(): String = withContext(dispatchers.io) {
        // The stored value may carry a "Bearer " prefix, which jwtToken strips only for the
        // validity check.
        val currentToken = ICAuth.tokenStore.getToken(FANSCORE_AUTH_TOKEN, TokenType.AUTH_TOKEN)

        val jwt = currentToken?.jwtToken()

        if (jwt != null) {
            if (jwt.isJwtValid()) {
                // Returns the token exactly as stored, prefix included, not the stripped JWT.
                return@withContext currentToken
            }
        }

        return@withContext refreshToken()
    }

    override suspend fun login(identifier: String, password: String): String =
        withContext(dispatchers.io) {
            return@withContext authService.login(
                GRANT_TYPE_PASSWORD,
                clientId, identifier, password, deviceId
            ).handleFanScoreServerResponse().apply {
                // Stores the new pair before returning, so a following getToken sees the logged-in
                // token instead of a previous anonymous one.
                ICAuth.tokenStore.setTokens(
                    FANSCORE_AUTH_TOKEN,
                    accessToken.getTokenString(),
                    refreshToken
                )
            }.accessToken.getTokenString()
        }

    override suspend fun isLoggedIn(): Boolean {
        return runCatching {
            // Any failure, such as a failed refresh or a token that can't be decoded, turns into
            // false; a valid anonymous token also yields false.
            !getToken()!!.jwtToken().isAnonToken()
        }.getOrDefault(false)
    }

    override fun isLoggedInFlow(): Flow<Boolean> {
        // distinctUntilChanged means that storing a new token with the same logged-in state emits
        // nothing.
        return ICAuth.tokenStore.getTokenFlow(FANSCORE_AUTH_TOKEN, TokenType.AUTH_TOKEN).map {
            val jwt = it?.jwtToken()
            // A null or invalid token counts as not anonymous here, so the validity check alone
            // decides the result for it.
            val isAnon = jwt?.takeIf { it.isJwtValid() }?.isAnonToken() ?: false
            return@map jwt.isJwtValid() && !isAnon
        }.distinctUntilChanged()
    }

    suspend fun loginWithGoogle(googleIdToken: String) = withContext(dispatchers.io) {
        handleSocialLogin(
            SocialLoginPayload(
                providerName = "google",
                providerToken = googleIdToken,
                clientId = clientId,
                deviceId = deviceId
            )
        )
    }

    suspend fun loginWithFacebook(facebookAccessToken: String) = withContext(dispatchers.io) {
        handleSocialLogin(
            SocialLoginPayload(
                providerName = "facebook",
                providerToken = facebookAccessToken,
                clientId = clientId,
                deviceId = deviceId
            )
        )
    }

    /**
     * Tokens come from the response's data field and are stored the same way as after a password
     * login; nothing is returned to the caller.
     */
    private suspend fun handleSocialLogin(payload: SocialLoginPayload) {
        socialLoginService.socialLogin(payload)
            .data
            .apply {
                ICAuth.tokenStore.setTokens(
                    FANSCORE_AUTH_TOKEN,
                    accessToken.getTokenString(),
                    refreshToken
                )
            }
    }

    override suspend fun logout() {
        // Clears the tokens under FANSCORE_AUTH_TOKEN, so the next getToken has to refresh and,
        // with no refresh token left, sends an empty one.
        ICAuth.tokenStore.clearTokens(FANSCORE_AUTH_TOKEN)
    }

    private suspend fun refreshToken() = withContext(dispatchers.io) {
        // A missing refresh token becomes an empty string and is still sent, leaving the server's
        // error to drive the failure handling below.
        val result = runCatching {
            authService.refreshToken(
                GRANT_TYPE_REFRESH,
                clientId, ICAuth.tokenStore.getToken(
                    FANSCORE_AUTH_TOKEN,
                    TokenType.REFRESH_TOKEN
                ).orEmpty(), deviceId
            ).handleFanScoreServerResponse()
        }

        result.onFailure {
            // Only these four refresh-token errors clear the stored session; any other failure,
            // such as a network error, keeps the tokens for a later retry.
            when (it) {
                is MalformedRefreshTokenException -> {
                    logout()
                }
                is ExpiredRefreshTokenException -> {
                    logout()
                }
                is InvalidRefreshTokenException -> {
                    logout()
                }
                is WrongClientForRefreshTokenException -> {
                    logout()
                }
            }
        }.onSuccess {
            ICAuth.tokenStore.setTokens(
                FANSCORE_AUTH_TOKEN,
                it.accessToken.getTokenString(),
                it.refreshToken
            )
        }

        // getOrThrow rethrows every failure, including those that already logged out, so callers
        // of getToken see the error.
        return@withContext result.getOrThrow().accessToken.getTokenString()
    }

    suspend fun resendVerificationEmail(): Unit = withContext(dispatchers.io) {
        authService.resendVerification(getToken()).handleFanScoreServerResponse()
    }

    suspend fun resetPassword(email: String): Unit = withContext(dispatchers.io) {
        authService.forgotPassword(ForgotPasswordRequestBody(email), clientId)
            .handleFanScoreServerResponse()
    }

    /**
     * Replaces whatever tokens are stored with the anonymous pair, so calling it drops a logged-in
     * session.
     */
    suspend fun getAnonToken(language: String = Locale.getDefault().language) =
        withContext(dispatchers.io) {
            authService.getAnonymousToken(
                GRANT_TYPE_ANON,
                clientId,
                deviceId,
                language
            ).handleFanScoreServerResponse()
                .apply {
                    ICAuth.tokenStore.setTokens(
                        FANSCORE_AUTH_TOKEN,
                        accessToken.getTokenString(),
                        refreshToken
                    )
                }
                .accessToken.getTokenString()
        }

    suspend fun getAuthOrAnonToken(language: String = Locale.getDefault().language) =
        withContext(dispatchers.io) {
            // Any failure of getToken, including a refresh error, falls back to a fresh anonymous
            // token.
            return@withContext runCatching {
                getToken()
            }.getOrElse { getAnonToken(language) }
        }

    suspend fun registerAccount(
        email: String,
        password: String,
        language: String = Locale.getDefault().language
    ) = withContext(dispatchers.io) {
        return@withContext authService.register(
            GRANT_TYPE_REGISTER,
            clientId,
            email,
            password,
            deviceId,
            ICAuth.tokenStore.getToken(FANSCORE_AUTH_TOKEN, TokenType.AUTH_TOKEN),
            language
        )
            .handleFanScoreServerResponse()
            .apply {
                ICAuth.tokenStore.setTokens(
                    FANSCORE_AUTH_TOKEN,
                    accessToken.getTokenString(),
                    refreshToken
                )
            }.accessToken.getTokenString()
    }

    /**
     * Get a list of public user models from the provided list of user IDs.
     * @param userIds A list of user IDs of users to return.
     * @return a list of [PublicUserNetworkModel].
     */
    suspend fun getPublicUsers(userIds: List<String>) = withContext(dispatchers.io) {
        // Ids are sent as one comma-joined string, for example ["a", "b"] becomes "a,b"; an empty
        // list sends "".
        authService.getPublicUsers(getToken(), userIds.joinToString(","), clientId)
            .handleFanScoreServerResponse()
            .data
    }

    suspend fun updateEmail(email: String, password: String): Unit = withContext(dispatchers.io) {
        authService.changeEmail(
            getToken(),
            ChangeEmailRequestBody(email, password)
        ).handleFanScoreServerResponse()
    }

    suspend fun updatePassword(oldPassword: String, newPassword: String): Unit =
        withContext(dispatchers.io) {
            authService.changePassword(
                getToken(),
                ChangePasswordRequestBody(oldPassword, newPassword),
            ).handleFanScoreServerResponse()
        }

    suspend fun isEmailVerified(): Boolean = withContext(dispatchers.io) {
        // getToken may refresh first, and its exceptions propagate; the check matches the whole
        // element "ROLE_VERIFIED_*", not a prefix.
        val authorities = getToken()!!.jwtToken().getJWTAuthoritiesList()

        return@withContext authorities.contains("ROLE_VERIFIED_*")
    }

    suspend fun isProfileComplete(): Boolean = withContext(dispatchers.io) {
        val authorities = getToken()!!.jwtToken().getJWTAuthoritiesList()

        return@withContext authorities.contains("ROLE_PROFILECOMPLETE_*")
    }

    /**
     * Check whether the stored refresh token expires within a day.
     * A missing token or a token without an expiry counts as expiring soon.
     */
    suspend fun refreshTokenExpiresSoon(): Boolean = withContext(dispatchers.io) {
        val refreshToken = ICAuth.tokenStore
            .getToken(FANSCORE_AUTH_TOKEN, TokenType.REFRESH_TOKEN)
            ?.jwtToken() ?: return@withContext true

        val jwt = tokenToJWTToken(refreshToken)

        val tokenExpiresAt = jwt.expiresAt
            ?.toInstant()
            ?.atZone(ZoneId.systemDefault())
            ?.toLocalDateTime() ?: return@withContext true

        // For a token expiring at 10:00 on the 5th, the threshold is 10:00 on the 4th; at 10:01 on
        // the 4th this returns true.
        return@withContext getCurrentDate().isAfter(tokenExpiresAt.minusDays(1))
    }

    /**
     * ignoreCase is true, so "bearer abc" and "Bearer abc" both become "abc"; a string without the
     * prefix comes back unchanged.
     */
    private fun String.jwtToken(): String = this.replace("Bearer ", "", true)

    private fun String.isAnonToken(): Boolean = this.getJWTAuthoritiesList().contains("ROLE_ANONYMOUS_*")

    /**
     * Reads the "authorities" claim as a list of strings; the role checks above look for exact
     * entries in it.
     */
    private fun String.getJWTAuthoritiesList(): List<String> =
        JWT(this).getClaim("authorities").asList(String::class.java)

    private fun tokenToJWTToken(refreshToken: String): JWT =
        JWT(refreshToken)

    /**
     * Kept separate from the expiry check so that current time is read in one place.
     */
    private fun getCurrentDate(): LocalDateTime = LocalDateTime.now()

    companion object {
        // These values are sent as the grant type and pick which server flow runs.
        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_REGISTER = "register"
        private const val GRANT_TYPE_ANON = "anonymous"
        private const val GRANT_TYPE_REFRESH = "refresh_token"

        // Public key shared by every read, write and clear of this provider's tokens in
        // ICAuth.tokenStore.
        const val FANSCORE_AUTH_TOKEN = "FANSCORE_AUTH_TOKEN"

        fun create(
            context: Context,
            clientId: String,
            dispatchers: CoroutineDispatchers = CoroutineDispatchers()
        ): FanscoreAuthProvider {
            val authBaseUrl = context.getString(R.string.fs_auth_provider_base_url)
            // Both services share ICNetwork's client and converter and differ only in base URL and
            // interface.
            val authService = Retrofit.Builder()
                .baseUrl(authBaseUrl)
                .client(ICNetwork.defaultClient)
                .addConverterFactory(ICNetwork.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AuthService::class.java)

            val socialLoginBaseUrl = context.getString(R.string.fs_auth_provider_social_login_base_url)
            val socialLoginService = Retrofit.Builder()
                .baseUrl(socialLoginBaseUrl)
                .client(ICNetwork.defaultClient)
                .addConverterFactory(ICNetwork.converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SocialLoginService::class.java)

            // The device id is read once here and sent with every login, refresh and registration
            // request.
            val deviceId = Installation.id(context.filesDir)

            return FanscoreAuthProvider(authService, socialLoginService, clientId, deviceId, dispatchers)
        }
    }
}
