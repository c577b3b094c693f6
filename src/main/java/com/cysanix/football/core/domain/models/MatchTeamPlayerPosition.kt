/*
 * Broad playing position; SUBSTITUTE sits alongside the positional roles.
 */
package com.cysanix.football.core.domain.models

enum class MatchTeamPlayerPosition {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    STRIKER,
    SUBSTITUTE,
    UNKNOWN
}
