/*
 * Serializable payload holding the old and new passwords, both mutable vars rather than vals.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequestBody(var oldPassword: String, var newPassword: String)
