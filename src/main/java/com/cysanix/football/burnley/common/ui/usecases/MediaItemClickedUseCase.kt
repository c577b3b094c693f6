/*
 * Turns a tapped media item into exactly one navigation event, sent through the injected
 * Navigator. The lock check comes first, so any locked item, news or video, opens the exclusive
 * content event. Otherwise news items open an article by id and video items branch on their
 * provider. Any other item type leads to the generic content error event.
 */
package com.cysanix.football.burnley.common.ui.usecases

import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.NewsItem
import com.cysanix.football.burnley.common.ui.entities.VideoItem
import com.cysanix.football.burnley.navigation.BridgeArticleEvent
import com.cysanix.football.burnley.navigation.ExclusiveContentEvent
import com.cysanix.football.burnley.navigation.GenericContentErrorEvent
import com.cysanix.football.burnley.navigation.Navigator
import com.cysanix.football.burnley.navigation.PlayStreamEvent
import com.cysanix.football.burnley.navigation.PlayYouTubeVideoEvent

import javax.inject.Inject

class MediaItemClickedUseCase @Inject constructor(
    private val navigator: Navigator
) {
    operator fun invoke(mediaItem: MediaItem) = when {
        mediaItem.isLocked -> navigator.sendNavigationEvent(ExclusiveContentEvent)
        mediaItem is NewsItem -> {
            navigator.sendNavigationEvent(BridgeArticleEvent(articleId = mediaItem.id))
        }
        mediaItem is VideoItem -> {
            // Only STREAM and YOUTUBE are playable; every other provider falls through to the
            // generic error event.
            when (mediaItem.provider) {
                // The stream event reuses the video id as the entry id, always sends a null
                // description and marks the content as video.
                VideoItem.Provider.STREAM -> navigator.sendNavigationEvent(
                    PlayStreamEvent(
                        entryId = mediaItem.videoId,
                        title = mediaItem.title,
                        description = null,
                        isVideo = true,
                        thumbnail = mediaItem.thumbnailUrl
                    )
                )
                // YouTube playback needs nothing but the video id.
                VideoItem.Provider.YOUTUBE -> navigator.sendNavigationEvent(
                    PlayYouTubeVideoEvent(
                        videoId = mediaItem.videoId
                    )
                )
                else -> navigator.sendNavigationEvent(GenericContentErrorEvent)
            }
        }
        else -> navigator.sendNavigationEvent(GenericContentErrorEvent)
    }
}
