/*
 * Converts a fixture model from the StreamPlay API into the internal live-stream data model,
 * copying its fields, turning the id into a string, parsing the start date and mapping each media
 * entry.
 */
package com.cysanix.video.streamamg.streamplay.data.mappers

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.video.streamamg.streamplay.data.models.ApiStreamPlayLiveContent
import com.cysanix.video.streamamg.streamplay.data.models.ApiStreamPlayLiveStream
import com.cysanix.video.streamamg.streamplay.domain.models.StreamMediaType
import com.streamamg.streamapi_streamplay.models.FixturesModel

internal object ApiStreamPlayLiveStreamMapper {

    fun map(item: FixturesModel) = ApiStreamPlayLiveStream(
        id = item.id.toString(),
        name = item.name,
        description = item.description,
        startDate = item.startDate?.let { getLocalDateTimeFromZonedString(it) },
        media = item.mediaData.map {
            ApiStreamPlayLiveContent(
                entryId = it.entryId,
                thumbnailUrl = it.thumbnailUrl,
                mediaType = StreamMediaType.fromString(it.mediaType),
                isLiveUrl = it.isLiveUrl
            )
        },
        optaFixtureId = item.externalIds?.optaFixtureId
    )
}
