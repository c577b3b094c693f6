/*
 * Thrown when a 401 response carries error code password_incorrect.
 */
package com.cysanix.fs2.auth

class IncorrectPasswordException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
