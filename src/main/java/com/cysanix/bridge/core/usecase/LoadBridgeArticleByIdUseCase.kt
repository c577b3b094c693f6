/*
 * Loads one CMS article by its id on the default dispatcher. It tries to get an auth token first
 * and uses null if that request throws.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadBridgeArticleByIdUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(
        articleId: String,
        clientId: String,
        summary: Boolean = false,
        isServiceCacheEnabled: Boolean = true,
    ): Article = withContext(dispatchers.default) {
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        // Exceptions from getCmsArticle are not caught here, so they reach the caller. summary
        // defaults to false and isServiceCacheEnabled to true.
        return@withContext bridgeDataSource.getCmsArticle(
            clientId,
            articleId,
            authToken,
            summary,
            isServiceCacheEnabled,
        )
    }
}
