/*
 * Exposes stored tickets as a stream of mapped ticket events, and can first ask WorkManager to
 * refresh them in the background. The caller always gets the data source's flow, mapped per
 * emission, whether or not a refresh was requested.
 */
package com.cysanix.ticketing.core.domain.usecase

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.mapper.TicketEventMapper
import com.cysanix.ticketing.core.domain.models.TicketEvent
import com.cysanix.ticketing.core.domain.worker.RefreshAllTicketsWorker
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAllTicketEventsUseCase
@Inject
constructor(
    internal val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val workManager: WorkManager
) {

    suspend operator fun invoke(freshFetch: Boolean = false): Flow<List<TicketEvent>> {
        return withContext(dispatchers.default) {
            // Enqueueing only schedules the worker and does not wait for it, so the flow is built
            // at once from whatever the data source currently holds.
            if (freshFetch) syncInBackground()
            ticketsDataSource
                .getAllTicketsFlow()
                .map { TicketEventMapper.mapTickets(it) }
        }
    }

    internal fun syncInBackground() {
        // With KEEP, a call made while work under this name is still pending or running is
        // ignored, so repeated fresh fetches queue at most one refresh.
        workManager.enqueueUniqueWork(SYNC_ALL_TICKETS_WORK_NAME,
            ExistingWorkPolicy.KEEP, RefreshAllTicketsWorker.buildWorkRequest())
    }

    companion object {
        const val SYNC_ALL_TICKETS_WORK_NAME = "SYNC_ALL_TICKETS"
    }

}
