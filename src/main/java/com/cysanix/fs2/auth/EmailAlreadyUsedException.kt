/*
 * FanScoreAuthException subclass that overrides errorMessage and hands that same text to its
 * superclass.
 */
package com.cysanix.fs2.auth

class EmailAlreadyUsedException(override val errorMessage: String) : FanScoreAuthException(errorMessage)
