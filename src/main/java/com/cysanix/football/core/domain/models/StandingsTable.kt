/*
 * League table contract tying competition, season and grouped team rows together.
 */
package com.cysanix.football.core.domain.models

interface StandingsTable {
    val id: String
    val competition: StandingsTableCompetition
    val competitionId: Int
    val groups: List<StandingsTableGroup>
    val seasonId: Int
}
