/*
 * Models the events of a football match as a closed set of immutable data types under one sealed
 * parent. Every subtype overrides and passes up a time string and a timestamp, so code holding a
 * mixed list can sort or show events without casting. Phase markers carry only those two fields.
 * Player events add a period, a team id, player details and nullable minute, second and optaMinute
 * values.
 */
package com.cysanix.football.core.domain.models

import java.time.LocalDateTime

/**
 * Sealed, so a when over a MatchEvent can cover every subtype without an else branch, and the
 * compiler flags a new subtype left unhandled there.
 */
sealed class MatchEvent(
    open val time: String,
    open val eventTimestamp: LocalDateTime,
) {

    data class Kickoff(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
    ) : MatchEvent(time, eventTimestamp)

    data class FullTime(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
    ) : MatchEvent(time, eventTimestamp)

    data class HalfTime(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
    ) : MatchEvent(time, eventTimestamp)

    data class ExtraTimeFullTime(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
    ) : MatchEvent(time, eventTimestamp)

    data class ExtraTimeHalfTime(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
    ) : MatchEvent(time, eventTimestamp)

    data class SecondHalfStarted(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
    ) : MatchEvent(time, eventTimestamp)

    /**
     * Only the scorer, team id, period and goal type are required. The assist and every timing
     * field may be null, so readers must handle a goal with no minute.
     */
    data class Goal(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
        val period: MatchPeriod,
        val minute: Int?,
        val second: Int?,
        val optaMinute: Int?,
        val teamId: String,
        val player: MatchEventPlayerDetails,
        val assistPlayer: MatchEventPlayerDetails?,
        val goalType: GoalType
    ) : MatchEvent(time, eventTimestamp) {
        enum class GoalType {
            GOAL, OWN_GOAL, PENALTY
        }
    }

    /**
     * Here type is a free nullable string, unlike the enums used for goals and missed penalties,
     * so any value or none is accepted.
     */
    data class YellowCard(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
        val period: MatchPeriod,
        val player: MatchEventPlayerDetails,
        val type: String?,
        val minute: Int?,
        val second: Int?,
        val optaMinute: Int?,
        val teamId: String
    ) : MatchEvent(time, eventTimestamp)

    data class RedCard(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
        val period: MatchPeriod,
        val player: MatchEventPlayerDetails,
        val type: String?,
        val minute: Int?,
        val second: Int?,
        val optaMinute: Int?,
        val teamId: String
    ) : MatchEvent(time, eventTimestamp)

    data class MissedPenalty(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
        val period: MatchPeriod,
        val player: MatchEventPlayerDetails,
        val type: MissedPenaltyType,
        val minute: Int?,
        val second: Int?,
        val optaMinute: Int?,
        val teamId: String
    ) : MatchEvent(time, eventTimestamp) {
        enum class MissedPenaltyType {
            SAVED, MISSED
        }
    }

    /**
     * The player going off is required but playerSubbedOn may be null, so a substitution can hold
     * a player leaving with no replacement named.
     */
    data class Substitution(
        override val time: String,
        override val eventTimestamp: LocalDateTime,
        val period: MatchPeriod,
        val reason: String?,
        val playerSubbedOn: MatchEventPlayerDetails?,
        val playerSubbedOff: MatchEventPlayerDetails,
        val minute: Int?,
        val second: Int?,
        val optaMinute: Int?,
        val teamId: String
    ) : MatchEvent(time, eventTimestamp)
}
