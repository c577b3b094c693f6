/*
 * Polls the StreamPlay data source on a repeating timer and publishes the latest live streams as a
 * read-only state flow. startPolling cancels any running job, then collects a polling flow in this
 * helper's own scope on the default dispatcher, loading all live streams on each tick. stopPolling
 * cancels that job but keeps the last published list.
 */
package com.cysanix.video.streamamg.streamplay

import com.belralin.icutils.utils.CoroutineDispatchers
import com.belralin.icutils.utils.pollingFlow
import com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@Singleton
class StreamPlayLiveContentHelper @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    internal val streamPlayDataSource: StreamPlayDataSource
) {
    private var pollingJob: Job? = null

    /**
     * The SupervisorJob keeps the scope usable after a failed or cancelled job, so later
     * startPolling calls can still launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatchers.default)

    data class LiveStreamState(
        val liveStreams: List<StreamPlayLiveStream> = emptyList()
    )

    /**
     * Holds an empty list until the first successful load.
     */
    private val _liveStreamState = MutableStateFlow(LiveStreamState())
    val liveStreamState: StateFlow<LiveStreamState> = _liveStreamState.asStateFlow()

    fun startPolling(pollingSeconds: Int) {
        pollingJob?.cancel() // in case previous was not stopped, restart
        // Each successful tick replaces the whole list with the latest load; nothing is merged with
        // earlier results. A failed load is skipped, so polling goes on.
        pollingJob = pollingFlow(pollingSeconds, 0)
            .mapNotNull {
                try {
                    streamPlayDataSource.loadAllLiveStreams()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
            .onEach { liveStreams ->
                _liveStreamState.update {
                    it.copy(liveStreams = liveStreams)
                }
            }.launchIn(coroutineScope)
    }

    fun stopPolling() {
        // The state is not cleared, so collectors still see the last list.
        pollingJob?.cancel()
    }
}
