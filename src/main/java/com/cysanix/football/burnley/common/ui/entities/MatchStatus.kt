/*
 * Names the six states that a MatchCardItem status can take.
 */
package com.cysanix.football.burnley.common.ui.entities

enum class MatchStatus {
    FIXTURE, LIVE, HALF_TIME, RESULT, POSTPONED, ABANDONED
}
