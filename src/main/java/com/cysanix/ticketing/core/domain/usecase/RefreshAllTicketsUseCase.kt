/*
 * Syncs all tickets in one data-source call on the default dispatcher, after fetching an auth
 * token.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RefreshAllTicketsUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers
) {
    suspend operator fun invoke() = withContext(dispatchers.default) {
        val token = Ticketing.handleAuthTokenRequest()
        // The result of syncAllTickets is returned as is, and exceptions from it or the token
        // request are not caught.
        ticketsDataSource.syncAllTickets(token)
    }
}
