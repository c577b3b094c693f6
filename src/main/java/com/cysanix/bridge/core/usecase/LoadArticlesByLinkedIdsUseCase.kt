/*
 * Fetches one page of CMS articles for a set of linked ids, with an optional category filter, on
 * the default dispatcher. It first asks for an auth token and then passes the arguments
 * positionally to getCmsArticles.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LoadArticlesByLinkedIdsUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * By default this asks for page 0 with 50 items. categoryId comes last and defaults to null,
     * so callers can leave out the category filter.
     */
    suspend operator fun invoke(
        clientId: String,
        linkedIds: LinkedIdsParam,
        page: Int = 0,
        size: Int = 50,
        language: Locale = ICBridge.defaultLanguage,
        fallbackLanguages: List<Locale> = ICBridge.fallbackLanguages,
        singlePage: Boolean = false,
        excludedTags: List<String>? = null,
        categoryId: String? = null,
    ): List<Article> = withContext(dispatchers.default) {
        // Any exception from the token request is caught and becomes a null token. The article
        // fetch is then still made.
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        // Positional call: the nulls after linkedIds leave article ids and tags null, and
        // excludedTags becomes one comma-separated string, or null when no list is given.
        return@withContext bridgeDataSource.getCmsArticles(
            clientId,
            authToken,
            linkedIds,
            null,
            categoryId,
            null,
            excludedTags?.joinToString(","),
            language,
            fallbackLanguages,
            singlePage,
            page,
            size,
            null,
        )
    }
}
