/*
 * Enumerates the five states a match can be in, including postponed and abandoned.
 */
package com.cysanix.football.burnley.matchcentre.entities

enum class MatchStatus {
    FIXTURE,
    LIVE,
    RESULT,
    POSTPONED,
    ABANDONED,
}
