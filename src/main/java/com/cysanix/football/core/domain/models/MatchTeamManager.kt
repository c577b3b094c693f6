/*
 * A team manager with required first and last names and an optional type.
 */
package com.cysanix.football.core.domain.models

interface MatchTeamManager {
    val id: Long
    val firstName: String
    val lastName: String
    val type: String?
}
