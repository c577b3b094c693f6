/*
 * Builds a TicketEvent for an event id and source system from the tickets that TicketsDataSource
 * emits for them. This runs on the default dispatcher and uses no auth token.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.TicketEvent
import com.cysanix.ticketing.core.domain.models.TicketEventImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetTicketEventUseCase
    @Inject
    constructor(
        private val ticketsDataSource: TicketsDataSource,
        private val dispatchers: CoroutineDispatchers,
    ) {
        suspend operator fun invoke(
            eventId: String,
            sourceSystem: String,
        ): TicketEvent {
            return withContext(dispatchers.default) {
                // first() takes one emission and then cancels collection, so the returned event is
                // a snapshot that does not update. It suspends until the flow emits, and throws if
                // the flow completes without emitting.
                val tickets = ticketsDataSource.getTicketsByEventIdFlow(sourceSystem, eventId).first()
                TicketEventImpl(
                    sourceSystem = sourceSystem,
                    sourceSystemEventId = eventId,
                    tickets = tickets,
                )
            }
        }
    }
