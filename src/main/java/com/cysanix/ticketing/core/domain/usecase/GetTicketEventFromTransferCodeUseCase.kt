/*
 * Resolves a transfer code into the event details and the transfer entries it covers. It loads
 * TransferTicket entries with an auth token and unwraps their tickets sorted by id. It then builds
 * TicketEventDetailsImpl from the first sorted ticket's source system and event id. The details
 * are returned paired with the transfer list in its loaded, unsorted order.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.TicketEventDetails
import com.cysanix.ticketing.core.domain.models.TicketEventDetailsImpl
import com.cysanix.ticketing.core.domain.models.TransferTicket
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetTicketEventFromTransferCodeUseCase
    @Inject
    constructor(
        private val ticketsDataSource: TicketsDataSource,
        private val dispatchers: CoroutineDispatchers,
    ) {
        suspend operator fun invoke(code: String): Pair<TicketEventDetails, List<TransferTicket>> {
            return withContext(dispatchers.default) {
                val authToken = Ticketing.handleAuthTokenRequest()
                val transferTickets = ticketsDataSource.loadTicketsFromTransferCode(authToken, code)
                // Sorting by id makes first() deterministic: for ticket ids "b" and "a", the event
                // fields come from ticket "a".
                val transferredTickets = transferTickets.map { it.ticket }.sortedBy { it.id }
                // first() throws NoSuchElementException when the code yields no tickets.
                // requireNotNull throws IllegalArgumentException when the first ticket has no
                // event id. The other tickets' source system and event id are not compared.
                val ticketEventDetails =
                    TicketEventDetailsImpl(
                        sourceSystem = transferredTickets.first().sourceSystem,
                        sourceSystemEventId = requireNotNull(transferredTickets.first().sourceSystemEventId),
                        tickets = transferredTickets,
                    )
                ticketEventDetails to transferTickets
            }
        }
    }
