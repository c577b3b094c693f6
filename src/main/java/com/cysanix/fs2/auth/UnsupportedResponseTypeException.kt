/*
 * FanScoreAuthException subtype that carries one message, both as its overridden property and as
 * the parent's constructor argument.
 */
package com.cysanix.fs2.auth

class UnsupportedResponseTypeException(override val errorMessage: String): FanScoreAuthException(errorMessage)
