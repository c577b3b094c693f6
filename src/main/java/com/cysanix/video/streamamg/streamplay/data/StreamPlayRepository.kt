/*
 * Loads live streams for a sport from the StreamPlay search API, optionally narrowed to one
 * fixture, and sets a live flag on each media item. Both public loaders build a search request
 * from the partner id and sport, then switch to the IO dispatcher. They bridge the callback-based
 * client into a suspend call and finally enrich each result through the is-live service. The
 * is-live lookups run one after another within that coroutine.
 */
package com.cysanix.video.streamamg.streamplay.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.streamplay.data.mappers.ApiStreamPlayLiveStreamMapper
import com.cysanix.video.streamamg.streamplay.data.models.ApiStreamPlayLiveStream
import com.cysanix.video.streamamg.streamplay.domain.StreamErrorException
import com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveStream
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
import com.streamamg.streamapi_streamplay.StreamPlay
import com.streamamg.streamapi_streamplay.constants.StreamPlayQueryField
import com.streamamg.streamapi_streamplay.models.StreamPlayRequest
import com.streamamg.streamapi_streamplay.network.StreamPlayIsLiveAPI
import kotlinx.coroutines.withContext
import retrofit2.await
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("EXPERIMENTAL_API_USAGE")
internal class StreamPlayRepository(
    private val dispatchers: CoroutineDispatchers,
    private val isLiveService: StreamPlayIsLiveAPI
) : StreamPlayDataSource {
    /**
     * Each load creates its own StreamPlay client, so no client object is shared between calls.
     */
    private fun getStreamPlay() = StreamPlay()

    override suspend fun loadAllLiveStreams(sport: StreamPlaySport): List<StreamPlayLiveStream> {
        return withContext(dispatchers.io) {
            val request = StreamPlayRequest.SearchBuilder()
                .partner(StreamCore.partnerId.toString())
                .sport(sport.toStreamModel())
                .build()

            val streamPlay = getStreamPlay()
            val allLiveStreams = callStreamApi(streamPlay, request)

            addLiveData(allLiveStreams)
        }
    }

    override suspend fun loadLiveStreamsForFixture(
        fixtureId: String,
        sport: StreamPlaySport
    ): List<StreamPlayLiveStream> {
        return withContext(dispatchers.io) {
            // Same as the sport-wide search, plus an equality filter on the fixture opta id field.
            val request = StreamPlayRequest.SearchBuilder()
                .partner(StreamCore.partnerId.toString())
                .sport(sport.toStreamModel())
                .isEqualTo(StreamPlayQueryField.FIXTURE_OPTA_ID, fixtureId)
                .build()

            val streamPlay = getStreamPlay()
            val liveStreams = callStreamApi(streamPlay, request)
            addLiveData(liveStreams)
        }
    }

    private suspend fun callStreamApi(
        streamPlay: StreamPlay,
        request: StreamPlayRequest
    ): List<ApiStreamPlayLiveStream> {
        // The callback resumes the continuation exactly once, either with the mapped streams or
        // with an exception.
        return suspendCoroutine { continuation ->
            streamPlay.callAPI(request = request) { response, error ->
                if (error != null || response == null) {
                    // A null response is treated as a failure even without an error; in that case
                    // the exception carries a null code.
                    continuation.resumeWithException(StreamErrorException(error?.code))
                } else {
                    // Each fixture in the response maps to one stream, so the list keeps the
                    // response's order and size.
                    val streams = response.fixtures
                        .map {
                            ApiStreamPlayLiveStreamMapper.map(it)
                        }
                    continuation.resume(streams)
                }
            }
        }
    }

    private suspend fun addLiveData(
        liveStreams: List<ApiStreamPlayLiveStream>
    ): List<ApiStreamPlayLiveStream> {
        // For a stream with three media items, two of which have an isLiveUrl, this makes two
        // sequential awaits; the third is marked not live without a request.
        return liveStreams.map { stream ->
            val contentWithIsLiveFlag = stream.media.map { content ->
                content.isLiveUrl?.let { isLiveUrl ->
                    val isLiveResponse = isLiveService.getIsLive(isLiveUrl).await()
                    val isLive = isLiveResponse.isLive()
                    content.copy(isLive = isLive)
                } ?: content.copy(isLive = false)
            }
            stream.copy(media = contentWithIsLiveFlag)
        }
    }
}
