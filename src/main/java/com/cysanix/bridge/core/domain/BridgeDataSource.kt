package com.cysanix.bridge.core.domain

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import java.util.Locale

/** What the CMS serves the app: articles, feeds, promoted blocks, polls, live blogs and forms. */
interface BridgeDataSource {

    suspend fun getCmsArticle(
        clientId: String,
        articleId: String,
        authToken: String?,
        summary: Boolean,
        isServiceCacheEnabled: Boolean,
    ): Article

    /** One page of articles that match every filter given; a null filter is not applied. */
    suspend fun getCmsArticles(
        clientId: String,
        authToken: String?,
        linkedIds: LinkedIdsParam?,
        articleIds: List<String>?,
        categoryId: String?,
        tags: String?,
        excludedTags: String?,
        language: Locale,
        fallbackLanguages: List<Locale>,
        singlePage: Boolean,
        page: Int,
        size: Int,
        feedId: String?,
    ): List<Article>

    suspend fun getPolls(
        clientId: String,
        authToken: String?,
        linkedIds: LinkedIdsParam?,
        pollIds: List<String>?,
        type: BridgePollType,
        page: Int?,
        size: Int?,
        language: Locale,
        fallbackLanguages: List<Locale>,
    ): List<ContentBlock.PollBlock>
}
