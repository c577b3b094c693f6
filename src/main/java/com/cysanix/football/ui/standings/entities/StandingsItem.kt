/*
 * Holds one team's row in a standings table, with each statistic given overall and again split
 * into home and away values, plus a list of recent form results.
 */
package com.cysanix.football.ui.standings.entities

import com.cysanix.football.ui.form.entities.FormResult

/**
 * Only crestUrl is nullable, and no field has a default, so every count must be supplied.
 */
data class StandingsItem(
    val name: String,
    val teamId: String,
    val crestUrl: String?,
    val position: Int,
    val positionHome: Int,
    val positionAway: Int,
    val played: Int,
    val playedHome: Int,
    val playedAway: Int,
    val wins: Int,
    val winsHome: Int,
    val winsAway: Int,
    val draws: Int,
    val drawsHome: Int,
    val drawsAway: Int,
    val losses: Int,
    val lossesHome: Int,
    val lossesAway: Int,
    val goalDifference: Int,
    val goalDifferenceHome: Int,
    val goalDifferenceAway: Int,
    val points: Int,
    val pointsHome: Int,
    val pointsAway: Int,
    val form: List<FormResult>
)
