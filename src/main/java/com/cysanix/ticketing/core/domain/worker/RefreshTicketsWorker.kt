/*
 * A WorkManager job that refreshes a chosen set of tickets once the device has a network
 * connection. buildWorkRequest stores the ticket ids as a string array in the input Data. doWork
 * reads them back and passes them as a list to RefreshTicketsUseCase, and retries on failure.
 */
package com.cysanix.ticketing.core.domain.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.usecase.RefreshTicketsUseCase
import java.util.concurrent.TimeUnit

internal class RefreshTicketsWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(
    appContext = appContext,
    params = workerParameters
) {

    private val refreshTicketsUseCase = RefreshTicketsUseCase(
        ticketsDataSource = Ticketing.ticketsDataSource,
        dispatchers = Ticketing.dispatchers
    )

    override suspend fun doWork(): Result {
        // With a cap of 5 and counts starting at 0, the refresh runs at most six times before the
        // work fails.
        if (runAttemptCount > MAX_ATTEMPT_COUNT) return Result.failure()
        // A missing key gives an empty array, so the use case is called with an empty list rather
        // than failing.
        val ticketIds = inputData.getStringArray(KEY_TICKET_IDS) ?: emptyArray()

        return try {
            refreshTicketsUseCase(ticketIds.toList())
            Result.success()
        } catch (t: Throwable) {
            Result.retry()
        }
    }

    companion object {
        private const val MAX_ATTEMPT_COUNT = 5
        private const val KEY_TICKET_IDS = "KEY_TICKET_IDS"

        fun buildWorkRequest(ticketIds: List<String>): OneTimeWorkRequest {
            val data = Data.Builder()
                .put(KEY_TICKET_IDS, ticketIds.toTypedArray())
                .build()
            // Uses the same exponential backoff from 10 seconds as the all-tickets worker, but the
            // request is not expedited.
            return OneTimeWorkRequestBuilder<RefreshTicketsWorker>()
                .setInputData(data)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build()
        }
    }
}
