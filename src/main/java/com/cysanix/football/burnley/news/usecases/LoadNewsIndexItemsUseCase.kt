/*
 * Fetches the news index article from the bridge service using the injected client id, then maps
 * its content blocks into news index items on the default dispatcher. Optionally removes the feed
 * entry for a feed the caller is already showing.
 */
package com.cysanix.football.burnley.news.usecases

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.news.entities.NewsIndexItem
import com.cysanix.football.burnley.news.mapper.NewsIndexItemMapper
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class LoadNewsIndexItemsUseCase @Inject constructor(
    private val loadBridgeArticleByIdUseCase: LoadBridgeArticleByIdUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    @Named("bridgeClientId") private val bridgeClientId: String
) {
    /**
     * A null currentFeedId keeps every mapped item. Otherwise only NewsFeed items whose feedId
     * matches are dropped. Non-feed items cast to null, and null never equals a non-null id, so
     * they are always kept.
     */
    suspend operator fun invoke(currentFeedId: String? = null): List<NewsIndexItem> {
        return withContext(coroutineDispatchers.default) {
            val newsIndexArticle = loadBridgeArticleByIdUseCase(
                BridgeData.NEWS_INDEX_ARTICLE_ID,
                bridgeClientId
            )
            val contentBlocks = newsIndexArticle.blocks

            // Don't return feed for news index that has already been navigated to.
            NewsIndexItemMapper.mapContentBlocks(contentBlocks).filter { currentFeedId == null || (it as? NewsIndexItem.NewsFeed)?.newsFilterItem?.feedId != currentFeedId }
        }
    }
}
