/*
 * Singleton that identifies this provider wherever an AuthProviderKey is expected.
 */
package com.cysanix.fs2.auth

import com.cysanix.auth2.core.AuthProviderKey

public object FanscoreAuthProviderKey : AuthProviderKey
