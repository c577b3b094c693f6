/*
 * Sends a batch of client preference updates on the default dispatcher, passing
 * FanscoreProfile.handleAuthTokenRequest()'s value and the list to the data source.
 */
package com.cysanix.fs2.profile.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.fs2.profile.core.FanscoreProfile
import com.cysanix.fs2.profile.core.data.ClientPreferencesUpdate
import com.cysanix.fs2.profile.core.domain.ClientPreferencesDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateClientPreferencesUseCase @Inject constructor(
    private val dataSource: ClientPreferencesDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(preferences: List<ClientPreferencesUpdate>): Boolean {
        return withContext(dispatchers.default) {
            // Only the result's isSuccessful flag is returned; a thrown exception is not caught,
            // so it reaches the caller instead of becoming false.
            dataSource.setClientPreferences(
                FanscoreProfile.handleAuthTokenRequest(),
                preferences
            ).isSuccessful
        }
    }
}
