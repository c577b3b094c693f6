/*
 * Generates a transfer code for a list of tickets on the default dispatcher. An auth token is
 * fetched first and passed to the data source. The affected tickets are then refreshed before the
 * code is returned.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GenerateTicketTransferCodeUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val refreshTicketsUseCase: RefreshTicketsUseCase
) {
    suspend operator fun invoke(ticketIds: List<String>): String = withContext(dispatchers.default) {
        // Because also runs after generation, the caller gets the code only once the refresh
        // finishes. If the refresh throws, the generated code is lost to the caller.
        Ticketing.handleAuthTokenRequest().let { authToken ->
            ticketsDataSource.generateTransferCode(authToken, ticketIds)
        }.also {
            // Reload the affected tickets after the code has been generated
            refreshTicketsUseCase.invoke(ticketIds)
        }
    }
}
