/*
 * Sealed team tabs, each pairing a title string resource, passed up to TabItem.TitleRes, with a
 * competition id and team id.
 */
package com.cysanix.football.burnley.matches.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.TabItem

/**
 * compId and teamId are open so each data class can override them as primary-constructor
 * properties, which puts them into equals, hashCode and copy.
 */
sealed class MatchesTabItem(
    @StringRes title: Int,
    open val compId: Int,
    open val teamId: String
) : TabItem.TitleRes(title) {
    data class Men(
        override val compId: Int,
        override val teamId: String
    ) : MatchesTabItem(R.string.team_name_men, compId, teamId)

    data class Women(
        override val compId: Int,
        override val teamId: String
    ) : MatchesTabItem(R.string.team_name_women, compId, teamId)

    data class U18(
        override val compId: Int,
        override val teamId: String
    ) : MatchesTabItem(R.string.team_name_u18, compId, teamId)

    data class U21(
        override val compId: Int,
        override val teamId: String
    ) : MatchesTabItem(R.string.team_name_u21, compId, teamId)
}
