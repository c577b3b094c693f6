/*
 * Team data for display; crest URL and score are nullable, so callers must handle either being
 * missing.
 */
package com.cysanix.football.burnley.common.ui.entities

data class TeamItem(
    val id: String,
    val name: String,
    val crestUrl: String?,
    val score: Int?
)
