/*
 * Whether a player is listed as a starter, a substitute, or unknown.
 */
package com.cysanix.football.core.domain.models

enum class MatchTeamPlayerStatus {
    START,
    SUB,
    UNKNOWN
}
