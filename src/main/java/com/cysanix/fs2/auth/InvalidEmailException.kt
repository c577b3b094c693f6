/*
 * Thrown when a 400 response carries error code email_invalid.
 */
package com.cysanix.fs2.auth

class InvalidEmailException(override val errorMessage: String) : FanScoreAuthException(errorMessage)
