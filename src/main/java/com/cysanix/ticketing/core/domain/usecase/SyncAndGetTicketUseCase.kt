/*
 * Gets an auth token, syncs one ticket through the data source with it, then returns the data
 * source's Flow for that ticket. The steps run in order on the default dispatcher, so the sync
 * completes before the Flow is returned.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.Ticket
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class SyncAndGetTicketUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(ticketId: String): Flow<Ticket?> = withContext(dispatchers.default) {
        val authToken = Ticketing.handleAuthTokenRequest()
        ticketsDataSource.syncTicket(token = authToken, ticketId = ticketId)
        ticketsDataSource.getTicketFlow(ticketId = ticketId)
    }
}
