/*
 * Serializable holder of an optional string-to-string clients map, null by default.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthErrorData(
    var clients: Map<String, String>? = null
)
