/*
 * Assembles a player profile payload: loads the article, takes its OPTA player id, fetches linked
 * media concurrently while loading player and stats, then builds the tabs.
 */
package com.cysanix.football.burnley.squad

import com.cysanix.football.burnley.squad.mappers.PlayerProfileItemMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun PlayerProfileViewModel.loadDataPayload(scope: CoroutineScope): PlayerProfileViewModel.DataPayload {
    val bridgeArticle = loadBridgeArticleByIdUseCase(
        articleId = bridgeArticleId,
        clientId = bridgeClientId
    )

    // Null when no linked id matches; both loaders still receive it.
    val squadPlayerId = bridgeArticle.linkedIds.find {
        it.sourceSystem == "OPTA_FOOTBALL_PLAYER"
    }?.sourceSystemId

    // Started first so media loading overlaps the sequential calls below.
    val deferredMediaItems = scope.async { getLinkedMediaItems(squadPlayerId) }

    val teamPlayer = loadTeamPlayer(squadPlayerId)

    val playerProfile = PlayerProfileItemMapper.mapArticle(
        context = context,
        article = bridgeArticle,
        player = teamPlayer
    ) ?: throw IllegalArgumentException("Required value was null.")

    // Needs the mapped profile's position, so runs after mapping.
    val playerStats = loadPlayerStats(
        teamPlayer = teamPlayer,
        position = playerProfile.heroItem.position
    )

    val mediaItems = deferredMediaItems.await()

    val tabsItem = buildTabList(
        playerProfileItem = playerProfile,
        mediaItems = mediaItems,
        stats = playerStats
    )

    // Awaiting again returns the completed result without refetching.
    return PlayerProfileViewModel.DataPayload(
        playerProfile = playerProfile,
        linkedMedia = deferredMediaItems.await(),
        stats = playerStats,
        tabItems = tabsItem
    )
}
