/*
 * A background WorkManager job that refreshes every ticket through RefreshAllTicketsUseCase once a
 * network connection exists. buildWorkRequest makes the one-time request with exponential backoff,
 * and on API 31 and above asks for expedited scheduling. doWork runs the use case and turns any
 * failure into a retry until an attempt cap is passed. getForegroundInfo and createNotification
 * supply the low-importance sync notification used when the work runs in the foreground.
 */
package com.cysanix.ticketing.core.domain.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import com.cysanix.ticketing.core.R
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.usecase.RefreshAllTicketsUseCase
import java.util.concurrent.TimeUnit

internal class RefreshAllTicketsWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(
    appContext = appContext,
    params = workerParameters
) {

    /**
     * Built directly from Ticketing's data source and dispatchers each time WorkManager creates
     * this worker.
     */
    private val refreshAllTicketsUseCase = RefreshAllTicketsUseCase(
        ticketsDataSource = Ticketing.ticketsDataSource,
        dispatchers = Ticketing.dispatchers
    )

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so with a cap of 10 the use case runs at most eleven times.
        // The run that sees a count of 11 gives up with failure.
        if (runAttemptCount > MAX_ATTEMPT_COUNT) return Result.failure()

        return try {
            refreshAllTicketsUseCase()
            Result.success()
        } catch (t: Throwable) {
            Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = createNotification()
        // On API 29 and above the notification is tied to the data-sync foreground service type;
        // older versions take no type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification
            )
        }
    }

    private fun createNotification(): Notification {
        // The TicketSync channel must exist on API 26 and above, or the notification is not shown;
        // creating an existing channel again changes nothing.
        applicationContext.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                applicationContext.getString(R.string.refresh_tickets_notification_title),
                NotificationManager.IMPORTANCE_LOW
            )
        )
        return Notification.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(applicationContext.getString(R.string.refresh_tickets_notification_title))
            .setContentText(applicationContext.getString(R.string.refresh_tickets_notification_message))
            .build()
    }

    companion object {
        private const val MAX_ATTEMPT_COUNT = 10
        private const val NOTIFICATION_ID = 1231115
        private const val CHANNEL_ID = "TicketSync"

        /**
         * Backoff is exponential from 10 seconds, so retries wait about 10, 20, 40 seconds and so
         * on, up to WorkManager's maximum.
         */
        fun buildWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<RefreshAllTicketsWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // If the app's expedited quota is used up, the request still runs, as
                        // ordinary work.
                        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    }
                }
                .build()
    }
}
