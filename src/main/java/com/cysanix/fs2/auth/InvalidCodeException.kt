/*
 * Thrown when a 400 response carries error code code_invalid.
 */
package com.cysanix.fs2.auth

class InvalidCodeException(override val errorMessage: String) : FanScoreAuthException(errorMessage)
