/*
 * One group of team rows; name and matchDay are nullable.
 */
package com.cysanix.football.core.domain.models

interface StandingsTableGroup {
    val name: String?
    val matchDay: Int?
    val teams: List<StandingsTableTeam>
}
