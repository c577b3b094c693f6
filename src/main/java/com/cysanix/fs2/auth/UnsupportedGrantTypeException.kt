/*
 * FanScoreAuthException subtype that overrides errorMessage and forwards the same text to its
 * parent.
 */
package com.cysanix.fs2.auth

class UnsupportedGrantTypeException(override val errorMessage: String): FanScoreAuthException(errorMessage)
