/*
 * Describes one football match. It holds identifiers, status and period, an optional minute and
 * date, and competition and season details. It also holds both teams, the venue, broadcasters,
 * officials, events and optional leg details.
 */
package com.cysanix.football.core.domain.models

import java.time.LocalDateTime

interface Match {
    val id: String
    val matchId: Long
    val status: MatchStatus
    val period: MatchPeriod
    val minute: Int?
    val date: LocalDateTime?
    val type: String
    val round: Int?
    val roundType: String?
    val competitionId: Int
    val competitionName: String?
    val seasonId: Int
    val seasonName: String?
    val homeTeam: MatchTeam
    val awayTeam: MatchTeam
    val venue: MatchVenue
    val broadcasters: List<MatchBroadcaster>
    val officials: List<MatchOfficial>
    val events: List<MatchEvent>
    val leg: MatchLeg?
}
