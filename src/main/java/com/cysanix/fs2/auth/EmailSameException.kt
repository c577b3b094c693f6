/*
 * Another FanScoreAuthException subtype, overriding errorMessage and supplying it to the parent
 * class constructor.
 */
package com.cysanix.fs2.auth

class EmailSameException(
    override val errorMessage: String
) : FanScoreAuthException(errorMessage)
