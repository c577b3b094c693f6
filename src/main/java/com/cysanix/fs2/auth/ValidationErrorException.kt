/*
 * FanScoreAuthException subtype whose single errorMessage overrides the parent property and is
 * forwarded upward.
 */
package com.cysanix.fs2.auth

class ValidationErrorException(override val errorMessage: String): FanScoreAuthException(errorMessage)
