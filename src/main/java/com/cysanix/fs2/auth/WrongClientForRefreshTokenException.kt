/*
 * FanScoreAuthException subtype that overrides errorMessage and passes that same message to the
 * parent constructor.
 */
package com.cysanix.fs2.auth

class WrongClientForRefreshTokenException(override val errorMessage: String): FanScoreAuthException(errorMessage)
