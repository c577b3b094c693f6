/*
 * Fetches one page of CMS articles that match a set of linked ids within one required category,
 * running the work on the default dispatcher. An auth token is requested first, and the result
 * goes positionally into getCmsArticles.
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

class LoadArticlesByLinkedIdsAndCategoryIdUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(
        clientId: String,
        linkedIds: LinkedIdsParam,
        categoryId: String,
        page: Int = 0,
        size: Int = 50,
        language: Locale = ICBridge.defaultLanguage,
        fallbackLanguages: List<Locale> = ICBridge.fallbackLanguages,
        singlePage: Boolean = false,
        excludedTags: List<String>? = null,
    ): List<Article> = withContext(dispatchers.default) {
        // If the token request throws, runCatching turns the failure into a null token, and the
        // article request still goes ahead.
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        // Here categoryId is always non-null. excludedTags is joined into one string, so ["a","b"]
        // becomes "a,b", and a missing list stays null.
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
