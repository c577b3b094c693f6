/*
 * Holds both teams' lineups, the lineup tabs, the tab index to open first, and an optional content
 * block.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.bridge.core.domain.models.ContentBlock

data class LineupItem(
        val tabs: List<LineupTab>,
        val landingTabindex: Int,
        val homeTeamLineup: TeamLineup,
        val awayTeamLineup: TeamLineup,
        val pcb: ContentBlock?
)
