/*
 * Thrown when a 400 response carries error code access_token_invalid.
 */
package com.cysanix.fs2.auth

class InvalidAccessTokenException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
