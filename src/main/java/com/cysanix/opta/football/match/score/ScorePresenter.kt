/*
 * Turns a possibly null Match into display text and pushes it to the view through
 * ScoreContract.View. onMatchSet is the only entry point: it sends team, date and competition
 * fields to the setters, builds the clock text with getAppropriateTimeString, and shows progress
 * only for a live match. getAppropriateTimeString relies on isGameOngoing and the two penalty
 * helpers. Every field is read with safe calls, so a null match sets blank texts and no progress.
 * The presenter keeps no state besides the view.
 */
package com.cysanix.opta.football.match.score

import com.belralin.icutils.utils.o
import com.cysanix.opta.football.core.models.Match
import java.util.Date

class ScorePresenter(val view: ScoreContract.View): ScoreContract.Presenter {

    /**
     * With a null match the team setters receive nulls while the date, competition and time become
     * "", so the view shows an empty card.
     */
    override fun onMatchSet(match: Match?) {
        view.setHomeTeam(match?.homeTeam?.imageUrls?.default, match?.homeTeam?.name, match?.homeTeam?.score)
        view.setAwayTeam(match?.awayTeam?.imageUrls?.default, match?.awayTeam?.name, match?.awayTeam?.score)
        view.setDate(match?.kickoff?.o("EEE d/M") ?: "")
        view.setCompetition(match?.competition?.fullName ?: "")
        view.setTime(getAppropriateTimeString(match?.status, match?.period, match?.minute, match?.kickoff, match?.homeTeam?.penaltyScore, match?.awayTeam?.penaltyScore))
        handleProgress(match?.status, match?.minute)
        view.overrideStyleIfApplicable(match?.homeTeam?.id, true)
        view.overrideStyleIfApplicable(match?.awayTeam?.id, false)
    }

    override fun getAppropriateTimeString(
        status: String?,
        period: String?,
        minute: Int?,
        kickoff: Date?,
        homePenaltyScore: Int?,
        awayPenaltyScore: Int?
    ): String {
        // Branches are tried top to bottom and the first hit wins, so FIXTURE beats any period.
        // For example, LIVE with H2 and minute 67 gives "67'", and LIVE with no period and no
        // minute gives "'".
        return when {
            status == ScoreContract.MatchStatus.FIXTURE.status -> {
                kickoff?.o("HH:mm") ?: ""
            }
            isGameOngoing(status, period) -> {
                "${minute ?: ""}'"
            }
            status == ScoreContract.MatchStatus.LIVE.status && period == ScoreContract.MatchPeriod.HT.period -> {
                "HT"
            }
            status == ScoreContract.MatchStatus.LIVE.status && period == ScoreContract.MatchPeriod.ET.period -> {
                "ET"
            }
            status == ScoreContract.MatchStatus.LIVE.status && period == ScoreContract.MatchPeriod.EXTRAHT.period -> {
                "EHT"
            }
            status == ScoreContract.MatchStatus.LIVE.status && period == ScoreContract.MatchPeriod.PENALTY.period -> {
                getPenaltiesString(homePenaltyScore, awayPenaltyScore)
            }
            // Also reached by a LIVE match whose period is FT, because none of the earlier LIVE
            // branches take FT.
            status == ScoreContract.MatchStatus.RESULT.status || period == ScoreContract.MatchPeriod.FT.period -> {
                getFTString(homePenaltyScore, awayPenaltyScore)
            }
            period == ScoreContract.MatchPeriod.POSTPONED.period -> {
                "POSTP"
            }
            period == ScoreContract.MatchPeriod.ABANDONED.period -> {
                "ABAND"
            }
            else -> ""
        }
    }

    /**
     * The view hides the bar on each new match, so a non-live match leaves it hidden and a null
     * minute shows 0.
     */
    override fun handleProgress(status: String?, minute: Int?) {
        if (status == ScoreContract.MatchStatus.LIVE.status) {
            view.setProgress(minute ?: 0)
        }
    }

    // Without a period, any live match counts as ongoing
    override fun isGameOngoing(status: String?, period: String?): Boolean {
        // With a period, only the four playing halves count; HT, ET, EXTRAHT and PENALTY fall
        // through to their own branches.
        return period?.let {
            status == ScoreContract.MatchStatus.LIVE.status
                    && (it == ScoreContract.MatchPeriod.H1.period
                    || it == ScoreContract.MatchPeriod.H2.period
                    || it == ScoreContract.MatchPeriod.EXTRAH1.period
                    || it == ScoreContract.MatchPeriod.EXTRAH2.period)
        } ?: (status == ScoreContract.MatchStatus.LIVE.status)
    }

    /**
     * Plain let does not skip nulls, so both scores must be non-null: home 4 and away 3 give "4
     * PEN 3", home 4 and away null give "FT".
     */
    override fun getFTString(homePenalties: Int?, awayPenalties: Int?): String {
        return homePenalties.let { home ->
            awayPenalties.let { away ->
                if (home != null && away != null) "$home PEN $away" else "FT"
            }
        }
    }

    /**
     * The same test falls back to "PEN" while a live shootout lacks either score.
     */
    override fun getPenaltiesString(homePenalties: Int?, awayPenalties: Int?): String {
        return homePenalties.let { home ->
            awayPenalties.let { away ->
                if (home != null && away != null) "$home PEN $away" else "PEN"
            }
        }
    }
}
