/*
 * Holds one live-stream media entry built by the mapper, as the domain content type.
 */
package com.cysanix.video.streamamg.streamplay.data.models

import com.cysanix.video.streamamg.streamplay.domain.models.StreamMediaType
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveContent

internal data class ApiStreamPlayLiveContent(
    override val entryId: String?,
    override val thumbnailUrl: String?,
    override val mediaType: StreamMediaType?,
    override val isLive: Boolean = false,
    val isLiveUrl: String?
) : StreamPlayLiveContent
