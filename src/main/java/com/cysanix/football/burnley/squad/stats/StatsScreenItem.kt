/*
 * Defines the closed set of row kinds a stats list can hold, each wrapping the data its row needs,
 * so the layout composable can switch on them exhaustively.
 */
package com.cysanix.football.burnley.squad.stats

import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.PlayerRankingStatItem
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem

sealed interface StatsScreenItem {

    data object Divider : StatsScreenItem

    /**
     * heading is a string resource id, resolved with stringResource only when drawn.
     */
    data class Heading(val heading: Int) : StatsScreenItem

    data class SimpleStat(val stat: SimpleStatItem) : StatsScreenItem

    data class PlayerRanking(val stat: PlayerRankingStatItem) : StatsScreenItem

    data class PCB(val block: ContentBlock) : StatsScreenItem
}
