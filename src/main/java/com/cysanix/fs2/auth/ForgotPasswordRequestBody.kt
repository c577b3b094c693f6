/*
 * Serializable request body that holds one mutable email field.
 */
package com.cysanix.fs2.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class ForgotPasswordRequestBody(var email: String)
