/*
 * Serializable error body holding optional AuthErrorData and message, both null by default.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthErrorResponse(
    var data: AuthErrorData? = null,
    var message: String? = null
)
