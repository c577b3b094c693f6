package com.cysanix.fs2.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The OAuth token pair the sign-in server hands out for every grant. */
@Serializable
data class TokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
)
