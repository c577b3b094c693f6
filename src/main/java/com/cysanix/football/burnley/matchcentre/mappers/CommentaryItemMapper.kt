/*
 * Turns a match and its commentary into the match centre's commentary model, with two entry lists
 * and the tabs that show them. The full commentary path maps each commentary entry to a minute, a
 * title resource, the raw comment text and a highlight flag. The key events path does the same for
 * each match event, but gives a formatted description resource instead of text. Both paths resolve
 * team names from the match's home and away teams, either by team id or by scanning squad player
 * ids. Both use the Burnley id check to decide which entries are highlighted.
 */
package com.cysanix.football.burnley.matchcentre.mappers

import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.football.burnley.matchcentre.R
import com.cysanix.football.burnley.matchcentre.entities.CommentaryItem
import com.cysanix.football.burnley.matchcentre.entities.CommentaryTabItem
import com.cysanix.football.burnley.matchcentre.entities.EntryItem
import com.cysanix.football.burnley.matchcentre.isBurnleyTeamFromId
import com.cysanix.football.core.domain.models.CommentaryEntry
import com.cysanix.football.core.domain.models.CommentaryEntryType
import com.cysanix.football.core.domain.models.Match
import com.cysanix.football.core.domain.models.MatchCommentary
import com.cysanix.football.core.domain.models.MatchEvent
import com.cysanix.football.core.domain.models.MatchEventPlayerDetails

object CommentaryItemMapper {

    fun map(
        commentary: MatchCommentary?,
        match: Match?,
        pcb: ContentBlock?,
    ): CommentaryItem? {
        // A missing match or commentary yields no model at all, rather than an item with empty
        // tabs. A null pcb is passed through unchanged.
        if (match == null) return null
        if (commentary == null) return null

        val fullCommentaryEntries = mapFullCommentaryEntries(commentary, match)
        // Key events are reversed from the order of match.events, while full commentary keeps its
        // source order. So events of kickoff then goal show as goal then kickoff in the key events
        // tab.
        val keyEventEntries = mapKeyEventEntries(match).reversed()

        val tabs = mutableListOf<CommentaryTabItem>()

        // Tab order is fixed as full commentary then key events. A tab is added only if its list
        // has entries, so tabs is empty when both lists are.
        if (fullCommentaryEntries.isNotEmpty()) {
            tabs.add(CommentaryTabItem.FullCommentary)
        }
        if (keyEventEntries.isNotEmpty()) {
            tabs.add(CommentaryTabItem.KeyEvents)
        }

        return CommentaryItem(
            tabs = tabs.toList(),
            fullCommentary = fullCommentaryEntries,
            keyEvents = keyEventEntries,
            pcb = pcb
        )
    }

    private fun mapFullCommentaryEntries(
        commentary: MatchCommentary,
        match: Match
    ): List<EntryItem> {
        // Produces one entry item per commentary entry, in the same order. Entries of UNKNOWN type
        // are kept, but with a null title.
        return commentary.commentaryEntries.map { commentaryEntry ->
            EntryItem(
                minute = commentaryEntry.time,
                title = commentaryEntry.mapCommentaryTitle(match),
                description = commentaryEntry.comment,
                highlighted = commentaryEntry.mapCommentaryHighlight(match)
            )
        }
    }

    private fun CommentaryEntry.mapCommentaryTitle(
        match: Match
    ): StringResourceItem? {
        // Gives every entry type a title resource. Goal, own goal and penalty goal also pass a
        // bracketed team name resolved from the entry's player id. Red card passes a fixed extra
        // argument, and the other types pass none.
        return when (type) {
            CommentaryEntryType.KICKOFF -> StringResourceItem(
                R.string.match_centre_full_commentary_type_kick_off
            )
            CommentaryEntryType.HALF_TIME -> StringResourceItem(
                R.string.match_centre_full_commentary_type_half_time
            )
            CommentaryEntryType.FULL_TIME -> StringResourceItem(
                R.string.match_centre_full_commentary_type_full_time
            )
            CommentaryEntryType.EXTRA_HALF_TIME -> StringResourceItem(
                R.string.match_centre_full_commentary_type_extra_half_time
            )
            CommentaryEntryType.EXTRA_FULL_TIME -> StringResourceItem(
                R.string.match_centre_full_commentary_type_extra_full_time
            )
            CommentaryEntryType.YELLOW_CARD -> StringResourceItem(
                R.string.match_centre_full_commentary_type_yellow_card
            )
            CommentaryEntryType.RED_CARD -> StringResourceItem(
                R.string.match_centre_full_commentary_type_red_card,
                ""
            )
            // The team name comes from whichever squad lists the entry's player, so a scorer in
            // the home squad gives " (home team name)".
            CommentaryEntryType.GOAL -> StringResourceItem(
                R.string.match_centre_full_commentary_type_goal,
                " (${playerId.getTeamNameFromPlayerId(match)})"
            )
            CommentaryEntryType.OWN_GOAL -> StringResourceItem(
                R.string.match_centre_full_commentary_type_own_goal,
                " (${playerId.getTeamNameFromPlayerId(match)})"
            )
            CommentaryEntryType.SHOT_ON_TARGET_ATTEMPT_SAVED -> StringResourceItem(
                R.string.match_centre_full_commentary_type_target_attempt_saved
            )
            CommentaryEntryType.SHOT_ON_TARGET_ATTEMPT_BLOCKED -> StringResourceItem(
                R.string.match_centre_full_commentary_type_attempt_blocked
            )
            CommentaryEntryType.SHOT_OFF_TARGET -> StringResourceItem(
                R.string.match_centre_full_commentary_type_shot_off_target
            )
            CommentaryEntryType.SUBSTITUTION -> StringResourceItem(
                R.string.match_centre_full_commentary_type_substitution
            )
            CommentaryEntryType.CORNER -> StringResourceItem(
                R.string.match_centre_full_commentary_type_corner
            )
            CommentaryEntryType.OFFSIDE -> StringResourceItem(
                R.string.match_centre_full_commentary_type_offside
            )
            CommentaryEntryType.PENALTY_LOST -> StringResourceItem(
                R.string.match_centre_full_commentary_type_penalty_lost
            )
            CommentaryEntryType.PENALTY_MISS -> StringResourceItem(
                R.string.match_centre_full_commentary_type_penalty_miss
            )
            CommentaryEntryType.PENALTY_SAVED -> StringResourceItem(
                R.string.match_centre_full_commentary_type_saved
            )
            CommentaryEntryType.PENALTY_WON -> StringResourceItem(
                R.string.match_centre_full_commentary_type_penalty_won
            )
            CommentaryEntryType.FREE_KICK_WON -> StringResourceItem(
                R.string.match_centre_full_commentary_type_free_kick_won
            )
            CommentaryEntryType.FREE_KICK_LOST -> StringResourceItem(
                R.string.match_centre_full_commentary_type_free_kick_lost
            )
            CommentaryEntryType.PENALTY_GOAL -> StringResourceItem(
                R.string.match_centre_full_commentary_type_penalty_goal,
                " (${playerId.getTeamNameFromPlayerId(match)})"
            )
            CommentaryEntryType.DELAY_START -> StringResourceItem(
                R.string.match_centre_full_commentary_type_delay_start
            )
            CommentaryEntryType.DELAY_END -> StringResourceItem(
                R.string.match_centre_full_commentary_type_delay_end
            )
            CommentaryEntryType.LINEUPS -> StringResourceItem(
                R.string.match_centre_full_commentary_type_lineups
            )
            // UNKNOWN has no title resource, which leaves only the minute and comment for that
            // entry.
            CommentaryEntryType.UNKNOWN -> null
        }
    }

    // Goals by Burnley players and own goals by opponents are highlighted
    private fun CommentaryEntry.mapCommentaryHighlight(
        match: Match
    ): Boolean {
        // Only the home id is checked. In any match where the home team is not Burnley, the away
        // team is treated as Burnley.
        val burnleyTeam = when {
            match.homeTeam.id.isBurnleyTeamFromId() -> match.homeTeam
            else -> match.awayTeam
        }
        // Only goal, penalty goal and own goal can be highlighted. For a goal, the scorer must be
        // in the chosen squad; for an own goal, the player must be absent from it.
        return when {
            type == CommentaryEntryType.GOAL || type == CommentaryEntryType.PENALTY_GOAL -> {
                burnleyTeam.players.any { it.id == playerId }
            }
            type == CommentaryEntryType.OWN_GOAL -> {
                burnleyTeam.players.none { it.id == playerId }
            }
            else -> false
        }
    }

    private fun mapKeyEventEntries(
        match: Match
    ): List<EntryItem> {
        // Produces one entry item per match event, in event order; the caller reverses this list.
        return match.events.map { matchEvent ->
            EntryItem(
                minute = matchEvent.time,
                title = mapKeyEventTitle(matchEvent, match),
                descriptionRes = matchEvent.mapKeyEventDescription(),
                highlighted = matchEvent.mapKeyEventHighlighted()
            )
        }
    }

    /**
     * The when has no else branch, so it must cover every MatchEvent subtype, and a new subtype
     * needs a title here. Unlike the commentary path, team names here come from the event's team
     * id rather than from a player lookup.
     */
    internal fun mapKeyEventTitle(event: MatchEvent, match: Match): StringResourceItem {
        return when (event) {
            is MatchEvent.ExtraTimeFullTime -> StringResourceItem(
                R.string.match_centre_full_commentary_type_extra_full_time
            )
            is MatchEvent.ExtraTimeHalfTime -> StringResourceItem(
                R.string.match_centre_full_commentary_type_extra_half_time
            )
            is MatchEvent.FullTime -> StringResourceItem(
                R.string.match_centre_full_commentary_type_full_time
            )
            is MatchEvent.Goal -> {
                // Only OWN_GOAL picks the own goal title; every other goal type shares the plain
                // goal title.
                val stringId = when (event.goalType) {
                    MatchEvent.Goal.GoalType.OWN_GOAL -> R.string.match_centre_full_commentary_type_own_goal
                    else -> R.string.match_centre_full_commentary_type_goal
                }
                StringResourceItem(stringId, " (${event.teamId.getTeamName(match)})")
            }
            is MatchEvent.HalfTime -> StringResourceItem(
                R.string.match_centre_full_commentary_type_half_time
            )
            is MatchEvent.Kickoff -> StringResourceItem(
                R.string.match_centre_full_commentary_type_kick_off
            )
            is MatchEvent.MissedPenalty -> StringResourceItem(
                R.string.match_centre_full_commentary_type_penalty_miss,
                " (${event.teamId.getTeamName(match)})"
            )
            is MatchEvent.RedCard -> StringResourceItem(
                R.string.match_centre_full_commentary_type_red_card,
                " (${event.teamId.getTeamName(match)})"
            )
            is MatchEvent.SecondHalfStarted -> StringResourceItem(
                R.string.match_centre_full_commentary_type_second_half_started
            )
            is MatchEvent.Substitution -> StringResourceItem(
                R.string.match_centre_full_commentary_type_substitution
            )
            is MatchEvent.YellowCard -> StringResourceItem(
                R.string.match_centre_full_commentary_type_yellow_card
            )
        }
    }

    /**
     * Goals, missed penalties, red and yellow cards and substitutions get a player-based
     * description; every other event gets null.
     */
    private fun MatchEvent.mapKeyEventDescription(): StringResourceItem? {
        return when (this){
            is MatchEvent.Goal -> this.let {
                val scorerName = it.player.getFullName()
                val assistName = it.assistPlayer?.getFullName()
                // A missing assist player, or an assist whose trimmed name is empty, falls back to
                // the single-name resource with only the scorer.
                if (assistName.isNullOrEmpty()) {
                    StringResourceItem(
                        R.string.match_centre_full_key_events_empty,
                        scorerName
                    )
                } else {
                    StringResourceItem(
                        R.string.match_centre_full_key_events_goal_assist,
                        scorerName,
                        assistName
                    )
                }
            }
            is MatchEvent.MissedPenalty -> StringResourceItem(
                R.string.match_centre_full_key_events_empty,
                player.getFullName()
            )
            is MatchEvent.RedCard -> StringResourceItem(
                R.string.match_centre_full_key_events_empty,
                player.getFullName()
            )
            is MatchEvent.Substitution -> this.let {
                val onFullName = it.playerSubbedOn?.getFullName()
                // Arguments are passed with the player going off first and the player coming on
                // second. If the incoming player is absent or has no name, only the outgoing
                // player is shown.
                val offFullName = it.playerSubbedOff.getFullName()
                if (onFullName.isNullOrEmpty()) {
                    StringResourceItem(
                        R.string.match_centre_full_key_events_sub_off,
                        offFullName
                    )
                } else {
                    StringResourceItem(
                        R.string.match_centre_full_key_events_sub_on_off,
                        offFullName,
                        onFullName
                    )
                }
            }
            is MatchEvent.YellowCard -> StringResourceItem(
                R.string.match_centre_full_key_events_empty,
                player.getFullName()
            )
            else -> null
        }
    }
    /**
     * Only goals are highlighted, decided by whether the goal's team id passes the Burnley id
     * check.
     */
    private fun MatchEvent.mapKeyEventHighlighted(): Boolean {
        return when (this) {
            is MatchEvent.Goal -> teamId.isBurnleyTeamFromId()
            else -> false
        }
    }

    internal fun String.getTeamName(match: Match): String {
        // Any id other than the home team's id, including one matching neither team, resolves to
        // the away team's name.
        return when (this) {
            match.homeTeam.id -> match.homeTeam
            else -> match.awayTeam
        }.name
    }

    internal fun Long?.getTeamNameFromPlayerId(match: Match): String {
        val homeTeam = match.homeTeam
        val awayTeam = match.awayTeam
        // The home squad is searched first, so an id present in both squads gives the home name.
        // An id found in neither squad gives an empty name.
        return when {
            homeTeam.players.any { it.id == this } -> homeTeam.name
            awayTeam.players.any { it.id == this } -> awayTeam.name
            else -> ""
        }
    }

    internal fun MatchEventPlayerDetails.getFullName(): String {
        // Trimming drops the separating space when one part is blank. First name "A" and last name
        // "B" give "A B", and an empty first name gives just "B".
        return "$firstName $lastName".trim()
    }

}
