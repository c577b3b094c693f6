/*
 * Contract for loading the current user and updating them. If no language is given,
 * Locale.getDefault().language is read on each call, for example "en".
 */
package com.cysanix.fs2.profile.core.domain

import com.cysanix.fs2.profile.core.domain.models.UserProfile
import com.cysanix.fs2.profile.core.entities.UpdateUserPayload
import java.util.Locale

interface ProfileDataSource {

    suspend fun getUser(): UserProfile

    suspend fun updateUser(
        payload: UpdateUserPayload,
        language: String = Locale.getDefault().language
    )

}
