/*
 * Fallback for unknown codes or statuses, and for unreadable error bodies.
 */
package com.cysanix.fs2.auth

class GenericFanScoreAuthException(override val errorMessage: String) :
    FanScoreAuthException(errorMessage)
