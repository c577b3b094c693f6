/*
 * Re-syncs a list of tickets concurrently under one auth token and returns one Result per ticket,
 * in input order.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class RefreshTicketsUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(
        ticketIds: List<String>
    ): List<Result<Unit>> = withContext(dispatchers.default) {

        // All syncs share one token. If fetching it throws, no ticket is synced and the exception
        // propagates.
        val token = Ticketing.handleAuthTokenRequest()

        // Sync every ticket concurrently; a failure of one ticket is kept as its own Result
        ticketIds.map { ticketId ->
            async {
                // Ids [a, b] with b throwing yield [success, failure]. An empty list yields an
                // empty list, but a token is still requested.
                runCatching {
                    ticketsDataSource.syncTicket(token, ticketId)
                }
            }
        }.awaitAll()
    }
}
