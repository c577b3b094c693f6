/*
 * Loads one page of a feed's articles on the default dispatcher. It first asks the bridge for an
 * auth token and sends the request without one when that request throws.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** One page of a CMS feed's articles, newest first as the CMS orders them. */
class LoadFeedArticlesUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(feedId: String, page: Int = 0, limit: Int): List<Article> = withContext(dispatchers.default) {
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        // Page and limit go to the data source unchanged, together with the bridge's default
        // language; page defaults to 0.
        bridgeDataSource.getFeedArticles(feedId, authToken, page, limit, ICBridge.defaultLanguage)
    }
}
