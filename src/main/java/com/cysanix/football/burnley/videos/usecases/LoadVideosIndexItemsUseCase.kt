/*
 * Loads the videos index article on the default dispatcher, maps its content blocks into index
 * items and removes the feed whose id matches the one already shown.
 */
package com.cysanix.football.burnley.videos.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.videos.entities.VideosIndexItem
import com.cysanix.football.burnley.videos.mapper.VideosIndexItemMapper
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class LoadVideosIndexItemsUseCase @Inject constructor(
    private val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    @Named("bridgeClientId") private val bridgeClientId: String
) {
    /**
     * When currentFeedId is null, a feed is dropped only if its filter item or its feedId is null;
     * items that are not feeds are always kept.
     */
    suspend operator fun invoke(
        currentFeedId: String? = null
    ): List<VideosIndexItem> = withContext(coroutineDispatchers.default) {
        loadBridgeArticleByIdUseCase(BridgeData.VIDEOS_INDEX_ARTICLE_ID, bridgeClientId).blocks
            .let { VideosIndexItemMapper.mapContentBlocks(it) }
            // Drop the feed that is currently shown, keep everything else
            .filter { it !is VideosIndexItem.VideosFeed || it.videosFilterItem?.feedId != currentFeedId }
    }
}
