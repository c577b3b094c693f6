/*
 * Implements the CMS data source over the Retrofit service: each fetch maps the response through
 * ArticleMapper, ContentBlockMapper or mapPoll into domain types. A single article's blocks then
 * pass through processBlocks, which loads what feed, poll and form blocks only reference. getPCBs
 * records the client id that impression tracking needs; tracking calls launch in their own scope
 * on the io dispatcher and drop their failures.
 */
package com.cysanix.bridge.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.data.models.BridgeApiCampaign
import com.cysanix.bridge.core.data.models.BridgeApiPlacement
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.mappers.ArticleMapper
import com.cysanix.bridge.core.domain.mappers.ContentBlockMapper
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale

/** The CMS client: fetches from the API and turns what it sends into the app's blocks. */
internal class BridgeRepository(
    private val service: BridgeService,
    dispatchers: CoroutineDispatchers,
) : BridgeDataSource {

    /** Tracking calls are sent on their own and never hold up or fail what the user asked for. */
    private val trackingScope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Null until getPCBs runs, and until then trackImpressions drops every call; afterwards it
     * holds the latest client id asked for.
     */
    private var trackingClientId: String? = null

    override suspend fun getCmsArticle(
        clientId: String,
        articleId: String,
        authToken: String?,
        summary: Boolean,
        isServiceCacheEnabled: Boolean,
    ): Article {
        // When the service cache is off, "no-cache" is passed in place of null.
        val response = service.getArticle(clientId, articleId, authToken, summary, if (isServiceCacheEnabled) null else "no-cache")
        val article = ArticleMapper.map(response.data.article, summary)
        // Blocks are completed with the device's default locale, and any block that fails to load
        // is dropped, so the article can hold fewer blocks than the response.
        return article.copy(blocks = processBlocks(article.blocks, clientId, authToken, Locale.getDefault()))
    }

    /**
     * List results are mapped as summaries and their blocks are not completed by processBlocks.
     * Lists become comma-joined strings: article ids ["a", "b"] give "a,b", languages [de, fr]
     * give "de,fr", and an empty fallback list is sent as null.
     */
    override suspend fun getCmsArticles(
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
    ): List<Article> = service.getArticles(
        clientId = clientId,
        authToken = authToken,
        linkedIds = linkedIds?.toQuery(),
        linkedIdsOperator = linkedIds?.operator?.name,
        articleIds = articleIds?.joinToString(","),
        categoryId = categoryId,
        tags = tags,
        excludedTags = excludedTags,
        language = language.toLanguageTag(),
        fallbackLanguages = fallbackLanguages.takeIf { it.isNotEmpty() }?.joinToString(",") { it.toLanguageTag() },
        singlePage = singlePage,
        page = page,
        size = size,
        fields = fields,
    ).data.articles.map { ArticleMapper.map(it, summary = true) }

    /**
     * Also used by processBlocks for a feed block's first page.
     */
    override suspend fun getFeedArticles(feedId: String, authToken: String?, page: Int, size: Int, language: Locale): List<Article> =
        service.getFeedArticles(feedId, authToken, page, size, language.toLanguageTag()).data.articles
            .map { ArticleMapper.map(it, summary = true) }

    /**
     * The poll type is sent by its enum name and the poll ids are joined with commas.
     */
    override suspend fun getPolls(
        clientId: String,
        authToken: String?,
        linkedIds: LinkedIdsParam?,
        pollIds: List<String>?,
        type: BridgePollType,
        page: Int?,
        size: Int?,
        language: Locale,
        fallbackLanguages: List<Locale>,
    ): List<ContentBlock.PollBlock> = service.getPolls(
        clientId, authToken, linkedIds?.toQuery(), pollIds?.joinToString(","), type.name, page, size, language.toLanguageTag(),
    ).data.map { mapPoll(it, clientId) }

    /**
     * Used by processBlocks for a poll block that arrives without options.
     */
    override suspend fun getPoll(clientId: String, pollId: String, authToken: String?): ContentBlock.PollBlock =
        mapPoll(service.getPoll(clientId, pollId, authToken).data, clientId)

    /**
     * Sends the vote and answers with the counts the server now holds. When the vote cannot be
     * sent, it is counted here and marked as cached, so the user still sees it.
     */
    override suspend fun voteOnPoll(
        clientId: String,
        poll: ContentBlock.PollBlock,
        option: ContentBlock.PollBlock.PollOption,
        authToken: String?,
    ): ContentBlock.PollBlock = try {
        // On success the server's poll is mapped afresh and the chosen option is marked selected
        // and passed on as not cached.
        val updated = mapPoll(service.vote(clientId, poll.pollId, authToken, BridgeApiPollAnswer(option.id)).data, clientId)
        updated.copy(options = updated.options.map { if (it.id == option.id) voteOnPollOption(it.copy(selected = true), false, clientId) else it })
    } catch (e: IOException) {
        // Only an IOException, such as no connection, comes here; an HTTP error from Retrofit is
        // not an IOException and reaches the caller. Offline, a poll at 41 votes comes back with
        // 42 and the chosen option selected and marked cached.
        poll.copy(
            votes = poll.votes + 1,
            options = poll.options.map { if (it.id == option.id) voteOnPollOption(it.copy(selected = true), true, clientId) else it },
        )
    }

    override suspend fun getPCBs(
        clientId: String,
        category: String?,
        linkedIds: LinkedIdsParam?,
        authToken: String?,
        limit: Int?,
    ): List<ContentBlock> {
        // Stored before the request, so tracking has a client id even if this fetch fails.
        trackingClientId = clientId
        // Blocks for which pcb answers null are left out.
        return service.getPcbs(clientId, authToken, category, linkedIds?.toQuery(), limit).data
            .mapNotNull { pcb(it, clientId, authToken, Locale.getDefault()) }
    }

    override suspend fun getFormBlock(clientId: String, formId: String, authToken: String?): ContentBlock.FormBlock {
        val form = service.getForm(clientId, formId, authToken).data
        // Both the block id and formId are the form's id.
        return ContentBlock.FormBlock(form.id, clientId, form.id, form.title, form.description)
    }

    /**
     * Fills in the blocks that only name their content: a feed gets its first page of articles,
     * a poll its options, a form its details. A block whose content cannot be loaded is dropped.
     */
    internal suspend fun processBlocks(
        blocks: List<ContentBlock>,
        clientId: String,
        authToken: String?,
        locale: Locale,
    ): List<ContentBlock> = blocks.mapNotNull { block ->
        runCatching {
            // runCatching turns a failed feed, poll or form request into a dropped block. A poll
            // that already has options, and a form without formId, are kept as they are.
            when (block) {
                is ContentBlock.FeedBlock -> block.copy(
                    feedArticles = getFeedArticles(block.feedId, authToken, 0, FEED_BLOCK_SIZE, locale)
                )
                is ContentBlock.PollBlock -> if (block.options.isEmpty()) getPoll(clientId, block.pollId, authToken) else block
                is ContentBlock.FormBlock -> block.formId?.let { getFormBlock(clientId, it, authToken) } ?: block
                else -> block
            }
        }.getOrNull()
    }

    /**
     * A campaign impression carries no block ids.
     */
    internal fun trackPCB(campaign: BridgeApiCampaign) = trackImpressions(campaign.campaignMetadata.id, emptyList())

    /**
     * A placement without a campaign is not tracked; otherwise its own id is the one block id.
     */
    internal fun trackPCB(placement: BridgeApiPlacement) =
        placement.campaign?.let { trackImpressions(it.campaignMetadata.id, listOf(placement.id)) }

    internal fun trackBlockImpressions(blocks: List<ContentBlock>, campaignId: String) =
        trackImpressions(campaignId, blocks.map { it.id })

    /**
     * Returns at once; the request runs in trackingScope and its result or failure is ignored.
     */
    private fun trackImpressions(campaignId: String, blockIds: List<String>) {
        // Nothing is sent until getPCBs has stored a client id.
        val clientId = trackingClientId ?: return
        trackingScope.launch { runCatching { service.trackImpressions(clientId, campaignId, BridgeApiImpressions(blockIds)) } }
    }

    /**
     * Options are sorted by uiIndex (2, 0, 1 become 0, 1, 2), take teamName when label is null and
     * all start as not cached. The poll image prefers bannerImageURL over the hero media's image.
     */
    private fun mapPoll(poll: BridgeApiPoll, clientId: String) = ContentBlock.PollBlock(
        id = poll.id,
        clientId = clientId,
        pollId = poll.id,
        type = poll.type,
        title = poll.label,
        options = poll.options.sortedBy { it.uiIndex }.map { option ->
            ContentBlock.PollBlock.PollOption(
                id = option.id,
                label = option.label ?: option.teamName,
                imageUrl = option.imageUrl,
                votes = option.votes,
                selected = option.selected,
                voteCached = false,
                postVoteMessage = option.postVoteMessage?.let { message ->
                    ContentBlock.PollBlock.PostVoteMessage(message.text, message.content?.let { ContentBlockMapper.map(it, clientId) })
                },
            )
        },
        votes = poll.votes,
        showNumberOfVotes = poll.showNumberOfVotes,
        validFrom = ContentBlockMapper.parseDate(poll.validFrom),
        validTo = ContentBlockMapper.parseDate(poll.validTo),
        publishResultDate = ContentBlockMapper.parseDate(poll.publishResultDate),
        imageUrl = poll.bannerImageURL ?: poll.heroMedia?.image,
        sponsorImageUrl = poll.sponsorImageUrl,
        shareable = poll.shareable,
    )

    private companion object {
        // Articles loaded for a feed block: page 0, this many.
        const val FEED_BLOCK_SIZE = 10
    }
}
