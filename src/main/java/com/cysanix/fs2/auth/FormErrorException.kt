package com.cysanix.fs2.auth

/**
 * 400 - Form error
 */
class FormErrorException(override val errorMessage: String) : FanScoreAuthException(errorMessage)
