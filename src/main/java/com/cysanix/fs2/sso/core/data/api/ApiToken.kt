/*
 * Serializable token response whose snake_case JSON keys map through SerialName onto the Token
 * properties; scope and jti use their property names as keys.
 */
package com.cysanix.fs2.sso.core.data.api

import com.cysanix.fs2.sso.core.domain.models.Token
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiToken(
    @SerialName("access_token")
    override val accessToken: String,
    @SerialName("refresh_token")
    override val refreshToken: String,
    @SerialName("token_type")
    override val tokenType: String,
    @SerialName("expires_in")
    override val expiresIn: Int,
    override val scope: String,
    override val jti: String
) : Token
