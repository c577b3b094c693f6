/*
 * Serializable token reply; SerialName binds the snake_case JSON keys to camelCase properties, so
 * renaming a property does not change the wire format.
 */
package com.cysanix.fs2.auth.social

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginResponse(
        @SerialName("access_token") val accessToken: String,
        @SerialName("token_type") val tokenType: String,
        @SerialName("refresh_token") val refreshToken: String
)
