/*
 * Serializable request payload pairing a new email with the password that authorizes the change.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailRequestBody(
    val email: String,
    val password: String
)
