/*
 * Lists the squad filter choices, each a singleton that carries a string resource title and a sort
 * number.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.squad.R

/**
 * order runs from 0 to 7 with no gaps or repeats, so sorting by it puts All first and
 * CoachingStaff last.
 */
sealed class SquadFilterItem(
    @StringRes val title: Int,
    val order: Int
) {

    /**
     * No position maps to All, so toSquadFilterItem never returns it.
     */
    data object All : SquadFilterItem(R.string.squadcard_filter_all, 0)

    data object Goalkeeper : SquadFilterItem(R.string.squadcard_filter_goalkeeper, 1)

    data object Defender : SquadFilterItem(R.string.squadcard_filter_defender, 2)

    data object Midfielder : SquadFilterItem(R.string.squadcard_filter_midfielder, 3)

    data object Forward : SquadFilterItem(R.string.squadcard_filter_forward, 4)

    data object Manager : SquadFilterItem(R.string.squadcard_filter_manager, 5)

    data object AssistantManager : SquadFilterItem(R.string.squadcard_filter_assistant_manager, 6)

    data object CoachingStaff : SquadFilterItem(R.string.squadcard_filter_coaching_staff, 7)
}
