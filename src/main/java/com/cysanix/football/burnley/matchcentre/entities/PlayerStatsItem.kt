/*
 * Models each entry of a player's stats list as one of two cases: a content block or a titled
 * section of stats.
 */
package com.cysanix.football.burnley.matchcentre.entities

import androidx.annotation.StringRes
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.SimpleStatItem

sealed class PlayerStatsItem {

    data class PCB(
        val pcb: ContentBlock
    ) : PlayerStatsItem()

    data class PlayerStatSection(
        @StringRes val sectionTitle: Int,
        val playerStats: List<SimpleStatItem>
    ) : PlayerStatsItem()
}
