/*
 * Overall match state; POSTPONED and ABANDONED also appear in MatchPeriod.
 */
package com.cysanix.football.core.domain.models

enum class MatchStatus {
    FIXTURE,
    LIVE,
    RESULT,
    POSTPONED,
    ABANDONED,
    SUSPENDED,
    UNKNOWN
}
