/*
 * Models the rows of a team statistics list as a closed set: either a wrapped content block or a
 * titled group of stat comparisons.
 */
package com.cysanix.football.burnley.matchcentre.entities

import androidx.annotation.StringRes
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.common.ui.entities.StatComparisonItem

sealed class TeamStatsItem {
    data class PCB(val pcb: ContentBlock) : TeamStatsItem()
    data class TeamStatSection(
        @StringRes val sectionTitle: Int,
        val teamStats: List<StatComparisonItem>
    ) : TeamStatsItem()
}
