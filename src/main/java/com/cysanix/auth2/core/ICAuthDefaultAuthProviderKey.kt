/*
 * Singleton key under which setProviders stores the fallback provider.
 */
package com.cysanix.auth2.core

object ICAuthDefaultAuthProviderKey: AuthProviderKey
