/*
 * Holds optional profile fields for a user update; every property is a nullable String defaulting
 * to null, so callers can set only some fields by named arguments.
 */
package com.cysanix.fs2.profile.core.entities

data class UpdateUserPayload(
    val firstName: String? = null,
    val otherNames: String? = null,
    val lastName: String? = null,
    val screenName: String? = null,
    val birthDate: String? = null,
    val gender: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val town: String? = null,
    val region: String? = null,
    val country: String? = null,
    val postcode: String? = null,
    val contactNumber: String? = null,
    val avatarImage: String? = null
)
