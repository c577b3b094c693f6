/*
 * Distinguishes the two kinds of token, auth and refresh.
 */
package com.cysanix.auth2.core.tokens

enum class TokenType {
    AUTH_TOKEN,
    REFRESH_TOKEN,
}
