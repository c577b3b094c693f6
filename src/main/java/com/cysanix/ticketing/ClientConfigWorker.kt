/*
 * Fetches the client configuration in the background and stores it in TicketingSettings. It first
 * awaits an auth token, then calls the config data source with that token and the client id. The
 * result is assigned on the main dispatcher. Any error asks WorkManager to retry under the
 * request's network constraint and backoff.
 */
package com.cysanix.ticketing

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit

class ClientConfigWorker(
        appContext: Context,
        workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // runAttemptCount starts at 0, so four runs are allowed (counts 0 to 3) and the fifth run
        // fails without fetching.
        if (runAttemptCount > 3) return@withContext Result.failure()
        try {
            val authToken = TicketingSettings.authTokenHandler().await()
            val clientConfig = TicketingSettings.clientConfigDataSource.fetchClientConfig(
                    authToken,
                    TicketingSettings.clientId
            )
            // The fetch runs on IO, but the shared setting is assigned on the main dispatcher.
            withContext(Dispatchers.Main) {
                TicketingSettings.clientConfig = clientConfig
            }
            Result.success()
        } catch (error: Throwable) {
            // Every Throwable, including a failed token fetch, leads to a retry until the attempt
            // cap above is reached.
            Result.retry()
        }
    }

    companion object {
        /**
         * delaySeconds is the first backoff delay; with EXPONENTIAL backoff and the default of 5,
         * later retries wait about 5, 10 and then 20 seconds.
         */
        fun createWorkRequest(delaySeconds: Long = 5L): OneTimeWorkRequest {
            val requestBuilder = OneTimeWorkRequestBuilder<ClientConfigWorker>()
            val constraintBuilder = Constraints.Builder().apply {
                // The work is deferred until the device has a connected network.
                setRequiredNetworkType(NetworkType.CONNECTED)
            }
            requestBuilder.setConstraints(constraintBuilder.build())
            requestBuilder.setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    delaySeconds,
                    TimeUnit.SECONDS
            )
            return requestBuilder.build()
        }
    }
}
