/*
 * Read-only view of a user profile, with two derived display values. A missing first or last name
 * is treated as empty. When the result is blank, both values become null.
 */
package com.cysanix.fs2.profile.core.domain.models

interface UserProfile {
    val id: Int
    val email: String?
    val firstName: String?
    val lastName: String?
    val screenName: String?
    val dob: String?
    val gender: String?
    val address1: String?
    val address2: String?
    val town: String?
    val region: String?
    val country: String?
    val postcode: String?
    val profilePictureUrl: String?

    val initials: String?
        get() {
            // First letters joined, so "Ann" and null give "A". Two null names give "", which
            // becomes null.
            return "${
                firstName?.firstOrNull()?.toString() ?: ""
            }${
                lastName?.firstOrNull()?.toString() ?: ""
            }".ifBlank { null }
        }

    val readableName: String?
        get() {
            // For "Ann" and null, the text is "Ann " and trims to "Ann".
            return "${firstName ?: ""} ${lastName ?: ""}".trim().ifBlank { null }
        }
}
