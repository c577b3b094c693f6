/*
 * Turns a live stream into one LiveItem per media entry. It gives back an empty list when the
 * stream has no name or start date. The title, start date and Opta fixture id come from the stream
 * and are copied onto every item. The caller's playing flag is set on all items alike.
 */
package com.cysanix.football.burnley.live.mappers

import com.cysanix.football.burnley.live.entities.LiveItem
import com.cysanix.video.streamamg.streamplay.domain.models.StreamMediaType
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveContent
import com.cysanix.video.streamamg.streamplay.domain.models.StreamPlayLiveStream

object LiveItemMapper {

    fun map(liveStream: StreamPlayLiveStream, isPlaying: Boolean): List<LiveItem> {
        return liveStream.media.mapNotNull { media ->
            val entryId = media.entryId ?: return@mapNotNull null
            val mediaType = media.mediaType ?: return@mapNotNull null
            val title = liveStream.name ?: return@mapNotNull null
            val startDate = liveStream.startDate ?: return@mapNotNull null

            LiveItem(
                entryId = entryId,
                title = title,
                type = mediaType.toLiveItemType(),
                startDateTime = startDate,
                isLive = media.isLive,
                optaId = liveStream.optaFixtureId?.toIntOrNull(),
                thumbnailUrl = media.thumbnailUrl,
                isAudioPlaying = isPlaying
            )
        }
    }

    private fun StreamMediaType.toLiveItemType(): LiveItem.Type = when (this) {
        StreamMediaType.AUDIO -> LiveItem.Type.AUDIO
        StreamMediaType.VIDEO -> LiveItem.Type.VIDEO
    }
}
