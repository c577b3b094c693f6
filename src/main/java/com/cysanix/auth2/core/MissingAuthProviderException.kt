/*
 * Shared exception instance that getSpecificProvider throws when no provider of the requested type
 * resolves.
 */
package com.cysanix.auth2.core

object MissingAuthProviderException: Exception()
