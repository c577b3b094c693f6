/*
 * FanScoreAuthException subtype that stores its message and hands it to the superclass.
 */
package com.cysanix.fs2.auth

class UserNotFoundException(override val errorMessage: String): FanScoreAuthException(errorMessage)
