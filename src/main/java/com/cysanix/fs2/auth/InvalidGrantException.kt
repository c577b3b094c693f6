/*
 * Thrown when a 400 response carries error code invalid_grant.
 */
package com.cysanix.fs2.auth

class InvalidGrantException(override val errorMessage: String) : FanScoreAuthException(errorMessage)
