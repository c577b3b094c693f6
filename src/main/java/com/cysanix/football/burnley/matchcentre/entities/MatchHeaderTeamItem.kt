/*
 * Holds one team's match header data: score as text, optional half-time score and crest, goal
 * events (empty by default) and form.
 */
package com.cysanix.football.burnley.matchcentre.entities

import com.cysanix.football.ui.form.entities.FormResult

data class MatchHeaderTeamItem(
    val teamId: String,
    val name: String,
    val score: String,
    val halfTimeScore: String?,
    val crestUrl: String?,
    val goalEvents: List<MatchHeaderGoalEvent> = emptyList(),
    val form: List<FormResult>
)
