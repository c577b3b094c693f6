/*
 * Singleton exception with no message or cause, so every throw reuses one instance.
 */
package com.cysanix.auth2.core

object FailedTokenRefreshException: Exception()
