/*
 * Fetches the NFC pass for one ticket id on the default dispatcher, passing an auth token from
 * Ticketing and the id to TicketsDataSource.getTicketNFCPass. The result may be null.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.NFCPass
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetTicketNFCPassUseCase
@Inject
constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(ticketId: String): NFCPass? {
        return withContext(coroutineDispatchers.default) {
            val authToken = Ticketing.handleAuthTokenRequest()
            ticketsDataSource.getTicketNFCPass(authToken, ticketId)
        }
    }

}
