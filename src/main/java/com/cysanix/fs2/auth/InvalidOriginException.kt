/*
 * Thrown when a 401 response carries error code invalid_origin.
 */
package com.cysanix.fs2.auth

class InvalidOriginException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
