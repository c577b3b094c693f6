/*
 * Competition header for a table, with optional round and qualifications.
 */
package com.cysanix.football.core.domain.models

interface StandingsTableCompetition {
    val competitionName: String
    val seasonName: String
    val round: Int?
    val qualifications: List<StandingsTableQualification>
}
