/*
 * Returns the stored ticketing client config, syncing it from the data source when asked to or
 * when nothing is stored yet. Sync needs an auth token.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class LoadClientConfigUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource
) {

    suspend operator fun invoke(
        freshFetch: Boolean = false
    ): TicketingClientConfig? {
        // A forced sync runs before the read; if it fails, the previously stored config is still
        // returned.
        if (freshFetch) {
            loadClientConfig()
        }

        // Stored config is returned when present; otherwise one sync is tried and the store read
        // again, so an empty store plus a failed sync yields null.
        ticketsDataSource.getClientConfigFlow().firstOrNull()?.let {
            return it
        }

        loadClientConfig()

        return ticketsDataSource.getClientConfigFlow().firstOrNull()
    }

    // Sync failures are ignored; callers fall back to whatever config is stored
    private suspend fun loadClientConfig() {
        runCatching {
            val token = Ticketing.handleAuthTokenRequest()
            ticketsDataSource.syncClientConfig(token)
        }
    }
}
