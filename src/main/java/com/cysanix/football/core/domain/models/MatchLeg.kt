/*
 * Leg details: optional first-leg match id, a type, and optional winner team id.
 */
package com.cysanix.football.core.domain.models

interface MatchLeg {
    val firstLegMatchId: Long?
    val type: String
    val winningTeamId: String?
}
