/*
 * Thrown when a 400 response carries error code language_invalid.
 */
package com.cysanix.fs2.auth

class InvalidLanguageException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
