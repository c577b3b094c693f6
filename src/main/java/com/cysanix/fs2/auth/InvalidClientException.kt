/*
 * Thrown when a 401 response carries error code invalid_client.
 */
package com.cysanix.fs2.auth

class InvalidClientException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
