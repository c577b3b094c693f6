/*
 * Subtype of FanScoreAuthException whose overridden errorMessage is also passed up to the base
 * constructor.
 */
package com.cysanix.fs2.auth

class DeviceIdMissingException(
    override val errorMessage: String
) : FanScoreAuthException(errorMessage)
