/*
 * One match in a team's form: date, home flag, result, both teams with scores, venue and
 * competition; the result can also be UNKNOWN.
 */
package com.cysanix.football.core.domain.models

import java.time.LocalDateTime

interface TeamFormMatch {
    val matchId: Long
    val date: LocalDateTime
    val homeGame: Boolean
    val result: Result

    val homeTeam: TeamFormTeam
    val awayTeam: TeamFormTeam
    val venue: TeamFormVenue
    val competition: TeamFormCompetition

    enum class Result {
        WIN,
        LOSE,
        DRAW,
        UNKNOWN,
    }
}
