/*
 * Base auth error. The superclass Exception gets no message, so message stays null.
 */
package com.cysanix.fs2.auth

public abstract class FanScoreAuthException(
    public open val errorMessage: String,
) : Exception()
