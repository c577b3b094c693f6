/*
 * FanScoreAuthException subtype; its errorMessage overrides the parent's and is also passed to the
 * parent's constructor.
 */
package com.cysanix.fs2.auth

class UnauthorizedGrantTypeException(override val errorMessage: String): FanScoreAuthException(errorMessage)
