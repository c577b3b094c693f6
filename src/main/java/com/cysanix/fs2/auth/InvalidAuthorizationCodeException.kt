/*
 * Thrown when a 400 response carries error code invalid_authorization_code.
 */
package com.cysanix.fs2.auth

class InvalidAuthorizationCodeException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
