/*
 * Contract for reading and writing client preferences by token and preference key.
 * getClientPreferences accepts a null token. setClientPreferences returns the raw Retrofit
 * Response, so callers must check its status themselves.
 */
package com.cysanix.fs2.profile.core.domain

import com.cysanix.fs2.profile.core.data.ClientPreferencesUpdate
import com.cysanix.fs2.profile.core.domain.models.ClientPreferences
import retrofit2.Response

interface ClientPreferencesDataSource {
    suspend fun getClientPreference(token: String, preferenceKey: String): ClientPreferences
    suspend fun getClientPreferences(token: String?): List<ClientPreferences>
    suspend fun hasSetClientPreference(token: String, preferenceKey: String): Boolean
    suspend fun setClientPreferences(token: String, preferences: List<ClientPreferencesUpdate>) : Response<Unit>
}
