/*
 * Form matches keyed by team id; unknown ids give an empty list.
 */
package com.cysanix.football.core.domain.models

interface TeamForm {
    val data: Map<String, List<TeamFormMatch>>

    fun getByTeamId(teamId: String): List<TeamFormMatch> = data[teamId] ?: emptyList()
}
