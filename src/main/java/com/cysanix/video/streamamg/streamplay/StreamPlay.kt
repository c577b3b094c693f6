package com.cysanix.video.streamamg.streamplay

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.video.streamamg.streamplay.data.StreamPlayRepository
import com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlaySport
import com.streamamg.streamapi_streamplay.network.StreamPlayCall
import kotlin.properties.Delegates

/**
 * Core entry point for using the StreamAMG StreamPlay API.
 *
 * The [init] function should be called before utilising StreamPlay API functionality.
 * (E.g. in the onCreate of an Application class)
 *
 */
object StreamPlay {

    /**
     * Throws IllegalStateException if read before init assigns it.
     */
    internal var sport by Delegates.notNull<StreamPlaySport>()
        private set

    /**
     * Also throws until init or a direct assignment sets it.
     */
    var streamPlayDataSource by Delegates.notNull<StreamPlayDataSource>()

    /**
     * [baseUrl] is the StreamPlay server, read from the app's streamplay_base_url setting.
     */
    fun init(
        dispatchers: CoroutineDispatchers,
        sport: StreamPlaySport,
        baseUrl: String
    ) {
        this.sport = sport
        StreamPlayCall.baseUrl = baseUrl

        // Sets up the underlying StreamAMG StreamPlay library with its defaults
        com.streamamg.streamapi_streamplay.StreamPlay()

        // Built after the library constructor above runs, so the StreamPlayCall API it is given is
        // read only after that setup.
        streamPlayDataSource = StreamPlayRepository(
            dispatchers,
            StreamPlayCall.streamPlayIsLiveAPI
        )
    }
}
