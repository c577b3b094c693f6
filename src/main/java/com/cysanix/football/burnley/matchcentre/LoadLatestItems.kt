/*
 * Loads a match's latest items by starting three concurrent requests in the caller's coroutine
 * scope: up to 50 articles, manual sponsored polls and live blogs, each keyed by the view model's
 * linked-id parameter for the match. Any throwable from a request turns that source into an empty
 * list. The three results are awaited and passed, with the given content block, to
 * LatestItemMapper.
 */
package com.cysanix.football.burnley.matchcentre

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.usecase.LoadArticlesByLinkedIdsUseCase
import com.cysanix.bridge.core.usecase.LoadPollBlocksByLinkedIdsUseCase
import com.cysanix.football.burnley.matchcentre.entities.LatestItem
import com.cysanix.football.burnley.matchcentre.mappers.LatestItemMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadLatestItems(pcb: ContentBlock, model: MatchCentreViewModel, matchId: String): List<LatestItem> {
    // async starts each request at once, so all three overlap until awaited below.
    val articles: Deferred<List<Article>> = async {
        try {
            model.loadArticlesByLinkedIdsUseCase(
                model.bridgeClientId,
                model.getLinkedIdParam(matchId),
                size = 50
            )
        } catch (t: Throwable) {
            listOf()
        }
    }

    val polls: Deferred<List<ContentBlock.PollBlock>> = async {
        try {
            model.loadPollBlocksByLinkedIdsUseCase(
                model.bridgeClientId,
                BridgePollType.MANUAL_SPONSORED,
                model.getLinkedIdParam(matchId)
            )
        } catch (t: Throwable) {
            listOf()
        }
    }

    val liveBlogs: Deferred<List<ContentBlock.LiveBlogBlock>> = async {
        try {
            // Only the client id and linked-id parameter are given; other arguments stay null.
            model.bridgeDataSource.getLiveBlogs(
                model.bridgeClientId,
                null,
                model.getLinkedIdParam(matchId),
                null,
                null,
                null
            )
        } catch (t: Throwable) {
            listOf()
        }
    }

    // Awaiting in sequence doesn't serialise the requests, since all three already run.
    return LatestItemMapper.map(
        articles.await(),
        pcb,
        polls.await(),
        liveBlogs.await()
    )
}
