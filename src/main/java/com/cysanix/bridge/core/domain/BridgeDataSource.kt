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
        fields: String?,
    ): List<Article>

    /** One page of the articles of a CMS feed. */
    suspend fun getFeedArticles(feedId: String, authToken: String?, page: Int, size: Int, language: Locale): List<Article>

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

    suspend fun getPoll(clientId: String, pollId: String, authToken: String?): ContentBlock.PollBlock

    suspend fun voteOnPoll(
        clientId: String,
        poll: ContentBlock.PollBlock,
        option: ContentBlock.PollBlock.PollOption,
        authToken: String?,
    ): ContentBlock.PollBlock

    /** The promoted content blocks of a category, or linked to the given ids. */
    suspend fun getPCBs(
        clientId: String,
        category: String?,
        linkedIds: LinkedIdsParam?,
        authToken: String?,
        limit: Int?,
    ): List<ContentBlock>

    suspend fun getFormBlock(clientId: String, formId: String, authToken: String? = null): ContentBlock.FormBlock
}
