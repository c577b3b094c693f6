package com.cysanix.fs2.auth

/**
 * The message is passed to FanScoreAuthException and also overrides its errorMessage member.
 */
internal class BadCredentialsException(override val errorMessage: String) : FanScoreAuthException(errorMessage)
