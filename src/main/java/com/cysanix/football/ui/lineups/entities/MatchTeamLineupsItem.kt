/*
 * Groups a team's players, substitutes and optional formation for one match.
 */
package com.cysanix.football.ui.lineups.entities

data class MatchTeamLineupsItem(
        val players: List<LineupsPlayerItem>,
        val substitutes: List<LineupsPlayerItem>,
        val formation: LineupsFormation?
)
