/*
 * Holds a live stream mapped from an API fixture; it fulfils the domain interface while its media
 * list keeps the API content type.
 */
package com.cysanix.video.streamamg.streamplay.data.models

import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveStream
import java.time.LocalDateTime

internal data class ApiStreamPlayLiveStream(
    override val id: String,
    override val name: String?,
    override val description: String?,
    override val startDate: LocalDateTime?,
    override val media: List<ApiStreamPlayLiveContent>,
    override val optaFixtureId: String?
) : StreamPlayLiveStream
