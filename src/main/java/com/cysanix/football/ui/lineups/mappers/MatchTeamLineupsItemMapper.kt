/*
 * Turns a domain match team into a lineups screen item. mapTeam maps each player through
 * mapPlayer, then splits the list into starters and substitutes by the starting flag, keeping the
 * source order within each group. The team's formation string, which may be null, is parsed
 * alongside.
 */
package com.cysanix.football.ui.lineups.mappers

import com.cysanix.football.core.domain.models.MatchTeam
import com.cysanix.football.core.domain.models.MatchTeamPlayer
import com.cysanix.football.core.domain.models.MatchTeamPlayerStatus
import com.cysanix.football.ui.lineups.entities.LineupsFormation
import com.cysanix.football.ui.lineups.entities.LineupsPlayerItem
import com.cysanix.football.ui.lineups.entities.MatchTeamLineupsItem

object MatchTeamLineupsItemMapper {

    fun mapTeam(team: MatchTeam): MatchTeamLineupsItem {
        val players = team.players.map { mapPlayer(it) }
        val (startingPlayers, substitutePlayers) = players.partition { it.startingPlayer }
        return MatchTeamLineupsItem(startingPlayers, substitutePlayers, LineupsFormation.parseString(team.stats?.formation))
    }

    fun mapPlayer(player: MatchTeamPlayer): LineupsPlayerItem {
        // Uses the known name if present, otherwise joins first and last name. trim removes the
        // leftover space when a part is null, so a null first name with last name "Silva" gives
        // "Silva".
        val name = player.known ?: ("${player.firstName ?: ""} ${player.lastName ?: ""}").trim()
        return LineupsPlayerItem(
            player.id,
            player.shirtNumber,
            name,
            player.stats?.formationPlace,
            player.imageUrl,
            player.stats?.redCards ?: 0,
            player.stats?.yellowCards ?: 0,
            player.stats?.goals ?: 0,
            player.stats?.ownGoals ?: 0,
            player.stats?.goalAssists ?: 0,
            (player.stats?.subsOn ?: 0) > 0,
            (player.stats?.subsOff ?: 0) > 0,
            player.status == MatchTeamPlayerStatus.START
        )
    }
}
