/*
 * Returns the options of one client preference on the default dispatcher, passing
 * FanscoreProfile.handleAuthTokenRequest()'s value and the key to the data source.
 */
package com.cysanix.fs2.profile.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.fs2.profile.core.FanscoreProfile
import com.cysanix.fs2.profile.core.domain.ClientPreferencesDataSource
import com.cysanix.fs2.profile.core.domain.models.ClientPreferencesOption
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadClientPreferencesUseCase @Inject constructor(
    private val dataSource: ClientPreferencesDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(preferenceKey: String): List<ClientPreferencesOption> {
        return withContext(dispatchers.default) {
            // Nothing is caught here, so an exception from the data source reaches the caller
            // instead of yielding an empty list.
            dataSource.getClientPreference(
                FanscoreProfile.handleAuthTokenRequest(),
                preferenceKey
            ).options
        }
    }
}
