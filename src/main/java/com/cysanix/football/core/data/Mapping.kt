/*
 * Converts raw strings and event records from the football API into domain enums and MatchEvent
 * values. The string mappers compare exact, case-sensitive text, and most fall back to an UNKNOWN
 * entry for null or unrecognised input. The goal-type and missed-penalty mappers throw instead.
 * toMatchEvent depends on those throws and on its !! checks running inside runCatching, so an
 * event with an unknown subtype or missing data becomes null rather than an exception reaching the
 * caller.
 */
package com.cysanix.football.core.data

import com.belralin.icutils.utils.getLocalDateTimeFromZonedString
import com.cysanix.football.core.data.models.ApiMatchEvent
import com.cysanix.football.core.domain.models.CommentaryEntryType
import com.cysanix.football.core.domain.models.MatchEvent
import com.cysanix.football.core.domain.models.MatchPeriod
import com.cysanix.football.core.domain.models.MatchStatus
import com.cysanix.football.core.domain.models.MatchTeamPlayerPosition
import com.cysanix.football.core.domain.models.MatchTeamPlayerStatus
import com.cysanix.football.core.domain.models.TeamFormMatch

/**
 * Only these lower-case values match, so "Live" or null both give UNKNOWN.
 */
internal fun String?.toMatchStatus(): MatchStatus =
    when (this) {
        "fixture" -> MatchStatus.FIXTURE
        "abandoned" -> MatchStatus.ABANDONED
        "live" -> MatchStatus.LIVE
        "result" -> MatchStatus.RESULT
        "suspended" -> MatchStatus.SUSPENDED
        "postponed" -> MatchStatus.POSTPONED
        else -> MatchStatus.UNKNOWN
    }

/**
 * Labels must match their exact spacing and case, so "Prematch" or "First half" fall through to
 * UNKNOWN. "Extra Time" is a separate entry from the two extra-time halves.
 */
internal fun String?.toMatchPeriod(): MatchPeriod =
    when (this) {
        "PreMatch" -> MatchPeriod.PRE_MATCH
        "First Half" -> MatchPeriod.FIRST_HALF
        "Half Time" -> MatchPeriod.HALF_TIME
        "Second Half" -> MatchPeriod.SECOND_HALF
        "Full Time" -> MatchPeriod.FULL_TIME
        "Extra First Half" -> MatchPeriod.EXTRA_TIME_FIRST_HALF
        "Extra Half Time" -> MatchPeriod.EXTRA_TIME_HALF_TIME
        "Extra Second Half" -> MatchPeriod.EXTRA_TIME_SECOND_HALF
        "Extra Time" -> MatchPeriod.EXTRA_TIME
        "Penalty Shootout" -> MatchPeriod.PENALTY_SHOOTOUT
        "PostMatch" -> MatchPeriod.POST_MATCH
        "Postponed" -> MatchPeriod.POSTPONED
        "Abandoned" -> MatchPeriod.ABANDONED
        "Cancelled" -> MatchPeriod.CANCELLED
        else -> MatchPeriod.UNKNOWN
    }

/**
 * This mapper and the position mapper below are public, unlike the status and period mappers. Null
 * or any other lineup status gives UNKNOWN.
 */
fun String?.toMatchTeamPlayerStatus(): MatchTeamPlayerStatus =
    when (this) {
        "Start" -> MatchTeamPlayerStatus.START
        "Sub" -> MatchTeamPlayerStatus.SUB
        else -> MatchTeamPlayerStatus.UNKNOWN
    }

/**
 * Substitute counts as a position of its own here; null or unmatched text yields UNKNOWN.
 */
fun String?.toMatchTeamPlayerPosition(): MatchTeamPlayerPosition =
    when (this) {
        "Goalkeeper" -> MatchTeamPlayerPosition.GOALKEEPER
        "Defender" -> MatchTeamPlayerPosition.DEFENDER
        "Midfielder" -> MatchTeamPlayerPosition.MIDFIELDER
        "Striker" -> MatchTeamPlayerPosition.STRIKER
        "Substitute" -> MatchTeamPlayerPosition.SUBSTITUTE
        else -> MatchTeamPlayerPosition.UNKNOWN
    }

// Unknown event types and events with missing required data map to null.
fun ApiMatchEvent.toMatchEvent(): MatchEvent? =
    runCatching {
        // Each branch runs inside runCatching, so a !! on a null teamId or details object, or a
        // throw from the goal-type or missed-penalty mappers, makes getOrNull return null. The
        // same holds for any exception thrown while reading eventTimestamp. For example, a "Goal"
        // whose goalDetails.type is "Header" throws "Unknown goal type", and the event is dropped.
        // The kick-off and period-boundary branches read only time and eventTimestamp, so they
        // survive a missing teamId. In the card branches, a null bookingDetails already fails at
        // player!!, and only a null type is kept.
        when (type) {
            "Kick Off" -> MatchEvent.Kickoff(
                time,
                getLocalDateTimeFromZonedString(eventTimestamp),
            )
            "Goal" -> MatchEvent.Goal(
                time = time,
                eventTimestamp = getLocalDateTimeFromZonedString(eventTimestamp),
                period = period.toMatchPeriod(),
                minute = minute,
                second = second,
                optaMinute = optaMinute,
                teamId = teamId!!,
                player = goalDetails!!.player,
                assistPlayer = goalDetails.assistPlayer,
                goalType = goalDetails.type.toMatchEventGoalType()
            )
            "Full Time" -> MatchEvent.FullTime(
                time,
                getLocalDateTimeFromZonedString(eventTimestamp)
            )
            "Half Time" -> MatchEvent.HalfTime(
                time,
                getLocalDateTimeFromZonedString(eventTimestamp)
            )
            "Second Half Start" -> MatchEvent.SecondHalfStarted(
                time,
                getLocalDateTimeFromZonedString(eventTimestamp)
            )
            "Extra Full Time" -> MatchEvent.ExtraTimeFullTime(
                time,
                getLocalDateTimeFromZonedString(eventTimestamp)
            )
            "Extra Half Time" -> MatchEvent.ExtraTimeHalfTime(
                time,
                getLocalDateTimeFromZonedString(eventTimestamp)
            )
            "Yellow Card" -> MatchEvent.YellowCard(
                time = time,
                eventTimestamp = getLocalDateTimeFromZonedString(eventTimestamp),
                period = period.toMatchPeriod(),
                player = bookingDetails?.player!!,
                type = bookingDetails?.type,
                minute = minute,
                second = second,
                optaMinute = optaMinute,
                teamId = teamId!!
            )
            "Red Card" -> MatchEvent.RedCard(
                time = time,
                eventTimestamp = getLocalDateTimeFromZonedString(eventTimestamp),
                period = period.toMatchPeriod(),
                player = bookingDetails?.player!!,
                type = bookingDetails?.type,
                minute = minute,
                second = second,
                optaMinute = optaMinute,
                teamId = teamId!!
            )
            "Missed Penalty" -> MatchEvent.MissedPenalty(
                time = time,
                eventTimestamp = getLocalDateTimeFromZonedString(eventTimestamp),
                period = period.toMatchPeriod(),
                player = missedPenaltyDetails!!.player,
                type = missedPenaltyDetails.type.toMatchEventMissedPenaltyType(),
                minute = minute,
                second = second,
                optaMinute = optaMinute,
                teamId = teamId!!
            )
            "Substitution" -> MatchEvent.Substitution(
                time = time,
                eventTimestamp = getLocalDateTimeFromZonedString(eventTimestamp),
                period = period.toMatchPeriod(),
                reason = substitutionDetails!!.reason,
                playerSubbedOn = substitutionDetails.playerSubOn,
                playerSubbedOff = substitutionDetails.playerSubOff,
                minute = minute,
                second = second,
                optaMinute = optaMinute,
                teamId = teamId!!
            )
            else -> null
        }
    }.getOrNull()

/**
 * Throws instead of returning a default so that toMatchEvent discards goals of an unrecognised
 * kind. Only "Goal", "Penalty" and "Own" pass, and null throws as well.
 */
@Throws(Exception::class)
fun String?.toMatchEventGoalType(): MatchEvent.Goal.GoalType {
    return when (this) {
        "Goal" -> MatchEvent.Goal.GoalType.GOAL
        "Penalty" -> MatchEvent.Goal.GoalType.PENALTY
        "Own" -> MatchEvent.Goal.GoalType.OWN_GOAL
        else -> throw Exception("Unknown goal type")
    }
}

/**
 * Only lower-case "saved" and "missed" are accepted. Anything else, including null, throws, and
 * toMatchEvent turns that into a dropped MissedPenalty event.
 */
@Throws(Exception::class)
fun String?.toMatchEventMissedPenaltyType(): MatchEvent.MissedPenalty.MissedPenaltyType {
    return when (this) {
        "saved" -> MatchEvent.MissedPenalty.MissedPenaltyType.SAVED
        "missed" -> MatchEvent.MissedPenalty.MissedPenaltyType.MISSED
        else -> throw Exception("Unknown missed penalty type")
    }
}

/**
 * Single upper-case letters only; "w" or null gives UNKNOWN rather than an error.
 */
internal fun String?.toTeamFormMatchResult(): TeamFormMatch.Result =
    when (this) {
        "W" -> TeamFormMatch.Result.WIN
        "L" -> TeamFormMatch.Result.LOSE
        "D" -> TeamFormMatch.Result.DRAW
        else -> TeamFormMatch.Result.UNKNOWN
    }

/**
 * Commentary labels are all lower case. The numbered labels close the periods in order: "end 1" is
 * half time, "end 2" full time, "end 3" the extra-time break and "end 4" the extra-time finish.
 * Any other label, null included, gives UNKNOWN.
 */
internal fun String?.toCommentaryEntryType(): CommentaryEntryType =
    when (this) {
        "start" -> CommentaryEntryType.KICKOFF
        "start delay" -> CommentaryEntryType.DELAY_START
        "end delay" -> CommentaryEntryType.DELAY_END
        "end 1" -> CommentaryEntryType.HALF_TIME
        "end 2" -> CommentaryEntryType.FULL_TIME
        "end 3" -> CommentaryEntryType.EXTRA_HALF_TIME
        "end 4" -> CommentaryEntryType.EXTRA_FULL_TIME
        "goal" -> CommentaryEntryType.GOAL
        "own goal" -> CommentaryEntryType.OWN_GOAL
        "attempt saved" -> CommentaryEntryType.SHOT_ON_TARGET_ATTEMPT_SAVED
        "attempt blocked" -> CommentaryEntryType.SHOT_ON_TARGET_ATTEMPT_BLOCKED
        "miss" -> CommentaryEntryType.SHOT_OFF_TARGET
        "yellow card" -> CommentaryEntryType.YELLOW_CARD
        "red card" -> CommentaryEntryType.RED_CARD
        "corner" -> CommentaryEntryType.CORNER
        "free kick won" -> CommentaryEntryType.FREE_KICK_WON
        "free kick lost" -> CommentaryEntryType.FREE_KICK_LOST
        "penalty won" -> CommentaryEntryType.PENALTY_WON
        "penalty lost" -> CommentaryEntryType.PENALTY_LOST
        "penalty goal" -> CommentaryEntryType.PENALTY_GOAL
        "penalty miss" -> CommentaryEntryType.PENALTY_MISS
        "penalty saved" -> CommentaryEntryType.PENALTY_SAVED
        "offside" -> CommentaryEntryType.OFFSIDE
        "lineup" -> CommentaryEntryType.LINEUPS
        "substitution" -> CommentaryEntryType.SUBSTITUTION
        else -> CommentaryEntryType.UNKNOWN
    }
