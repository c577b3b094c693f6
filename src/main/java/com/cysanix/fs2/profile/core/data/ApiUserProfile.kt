/*
 * Defines the serializable form of a user profile that also implements the domain UserProfile
 * interface.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.fs2.profile.core.domain.models.UserProfile
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys profilePicture and birthDate decode into profilePictureUrl and dob. Only id and
 * email are non-nullable, and every other field accepts a null value.
 */
@Serializable
data class ApiUserProfile(
    override val id: Int,
    override val email: String,
    override val firstName: String?,
    override val lastName: String?,
    override val screenName: String?,
    @SerialName("profilePicture") override val profilePictureUrl: String?,
    @SerialName("birthDate") override val dob: String?,
    override val gender: String?,
    override val address1: String?,
    override val address2: String?,
    override val town: String?,
    override val region: String?,
    override val country: String?,
    override val postcode: String?,
) : UserProfile
