/*
 * Declares suspending loaders that return live streams, either all of them or just those for one
 * fixture.
 */
package com.cysanix.video.streamamg.streamplay.domain

import com.cysanix.video.streamamg.streamplay.StreamPlay
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveStream
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport

interface StreamPlayDataSource {
    /**
     * The sport default is read from StreamPlay.sport at every call.
     */
    suspend fun loadAllLiveStreams(sport: StreamPlaySport = StreamPlay.sport): List<StreamPlayLiveStream>

    suspend fun loadLiveStreamsForFixture(
        fixtureId: String,
        sport: StreamPlaySport = StreamPlay.sport
    ): List<StreamPlayLiveStream>
}
