/*
 * Holds a user profile update as fifteen nullable text fields, which the kotlinx.serialization
 * plugin can encode and decode.
 */
package com.cysanix.fs2.profile.core.data

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every constructor call must supply all fifteen values, passing null
 * where one is absent.
 */
@Serializable
data class ApiUserUpdateRequest(
    val firstName: String?,
    val otherNames: String?,
    val lastName: String?,
    val screenName: String?,
    val birthDate: String?,
    val gender: String?,
    val address1: String?,
    val address2: String?,
    val town: String?,
    val region: String?,
    val country: String?,
    val postcode: String?,
    val contactNumber: String?,
    val profilePicture: String?,
    val language: String?,
)
