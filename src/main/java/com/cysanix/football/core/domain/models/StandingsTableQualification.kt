/*
 * Qualification entry linking a team id to a type and reason.
 */
package com.cysanix.football.core.domain.models

interface StandingsTableQualification {
    val type: String
    val reason: String
    val teamId: String
}
