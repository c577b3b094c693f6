/*
 * FanScoreAuthException subtype that overrides errorMessage and forwards the same string to the
 * parent constructor.
 */
package com.cysanix.fs2.auth

class ClientNotFoundException(
    override val errorMessage: String
) : FanScoreAuthException(errorMessage)
