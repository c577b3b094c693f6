/*
 * Phases of a match, from pre-match through halves, extra time and penalties to post-match. It
 * also has postponed, abandoned, cancelled and unknown states.
 */
package com.cysanix.football.core.domain.models

enum class MatchPeriod {
    PRE_MATCH,
    FIRST_HALF,
    HALF_TIME,
    SECOND_HALF,
    EXTRA_TIME,
    EXTRA_TIME_FIRST_HALF,
    EXTRA_TIME_HALF_TIME,
    EXTRA_TIME_SECOND_HALF,
    FULL_TIME,
    PENALTY_SHOOTOUT,
    POST_MATCH,
    POSTPONED,
    ABANDONED,
    CANCELLED,
    UNKNOWN
}
