/*
 * Links a team id to its lineup items and a formation that may be null.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.football.ui.lineups.entities.LineupsFormation
import com.cysanix.football.ui.lineups.entities.MatchTeamLineupsItem

data class TeamLineup(
    val teamId: String,
    val lineupsItems: MatchTeamLineupsItem,
    val formation: LineupsFormation?
)
