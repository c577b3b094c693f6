package com.cysanix.fs2.sso.core.domain.models

/**
 * The tokens the sign-in server hands out for an authorisation code, as the data source returns
 * them; only the access and refresh tokens are kept.
 */
interface Token {
    val accessToken: String
    val refreshToken: String
    val tokenType: String
    val expiresIn: Int
    val scope: String
    val jti: String
}
