/*
 * Queues a background refresh for a set of ticket ids and returns a flow of stored tickets for one
 * event and source system. The refresh is registered as unique work, and the flow is read from the
 * data source separately from that work, so the call returns without waiting for the refresh.
 */
package com.cysanix.ticketing.core.domain.usecase

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.worker.RefreshTicketsWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class GetTicketsForEventUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val workManager: WorkManager
) {

    suspend operator fun invoke(
        eventId: String,
        sourceSystem: String,
        ticketIds: List<String>
    ): Flow<List<Ticket>> {
        // The work name is built as "eventId:sourceSystem", for example "e1:s2"; under KEEP, a
        // repeat call while work of that name is still queued or running leaves the existing
        // request and drops the new ticketIds.
        workManager.enqueueUniqueWork(
            "$eventId:$sourceSystem",
            ExistingWorkPolicy.KEEP,
            RefreshTicketsWorker.buildWorkRequest(ticketIds)
        )

        return withContext(dispatchers.default) {
            ticketsDataSource.getTicketsByEventIdFlow(sourceSystem, eventId)
        }
    }
}
