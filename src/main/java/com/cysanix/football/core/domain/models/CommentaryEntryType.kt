/*
 * Enumerates the kinds of commentary entry. They cover period boundaries, cards, goals, shots,
 * substitutions, set pieces, penalties, delays and lineups, with UNKNOWN as the final member.
 */
package com.cysanix.football.core.domain.models

enum class CommentaryEntryType {
    KICKOFF,
    HALF_TIME,
    FULL_TIME,
    EXTRA_HALF_TIME,
    EXTRA_FULL_TIME,
    YELLOW_CARD,
    RED_CARD,
    GOAL,
    OWN_GOAL,
    SHOT_ON_TARGET_ATTEMPT_SAVED,
    SHOT_ON_TARGET_ATTEMPT_BLOCKED,
    SHOT_OFF_TARGET,
    SUBSTITUTION,
    CORNER,
    OFFSIDE,
    PENALTY_LOST,
    PENALTY_MISS,
    PENALTY_SAVED,
    PENALTY_WON,
    PENALTY_GOAL,
    FREE_KICK_WON,
    FREE_KICK_LOST,
    DELAY_START,
    DELAY_END,
    LINEUPS,
    UNKNOWN
}
