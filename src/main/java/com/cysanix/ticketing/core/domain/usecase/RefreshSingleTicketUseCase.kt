/*
 * Re-syncs one ticket by id on the default dispatcher, using a freshly requested auth token.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class RefreshSingleTicketUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(ticketId: String) {
        withContext(dispatchers.default) {
            // The token request runs inside withContext, so it also runs on the default
            // dispatcher. Any exception from it or from syncTicket reaches the caller.
            val token = Ticketing.handleAuthTokenRequest()
            ticketsDataSource.syncTicket(token, ticketId)
        }
    }
}
