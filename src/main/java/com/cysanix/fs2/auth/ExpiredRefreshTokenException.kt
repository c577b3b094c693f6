/*
 * Thrown when a 400 response carries error code refresh_token_expired.
 */
package com.cysanix.fs2.auth

class ExpiredRefreshTokenException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
