/*
 * Defines the fixed set of squad tabs, one object per team. Each object bundles the tab title
 * resource with the identifiers used to load that team's data: a feed id and two category values
 * from BridgeData, plus a team id given as a literal string.
 */
package com.cysanix.football.burnley.squad.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.BridgeData
import com.cysanix.football.burnley.common.ui.R
import com.cysanix.football.burnley.common.ui.entities.TabItem

/**
 * The constructor is private, so the four nested objects are the only instances. The title is
 * handed to TabItem.TitleRes rather than kept as a property here, while the four ids stay public.
 */
sealed class SquadsTabItem private constructor(
    @StringRes title: Int,
    val feedId: String,
    val pcbCategory1: String,
    val pcbCategory2: String,
    val optaTeamId: String,
) : TabItem.TitleRes(title) {
    data object Men : SquadsTabItem(
        title = R.string.team_name_men,
        feedId = BridgeData.SQUADS_MEN_FEED_ID,
        pcbCategory1 = BridgeData.SQUADS_MEN_PCB_CATEGORY,
        pcbCategory2 = BridgeData.SQUADS_MEN_PCB_CATEGORY_2,
        optaTeamId = "t90",
    )

    data object Women : SquadsTabItem(
        title = R.string.team_name_women,
        feedId = BridgeData.SQUADS_WOMEN_FEED_ID,
        pcbCategory1 = BridgeData.SQUADS_WOMEN_PCB_CATEGORY,
        pcbCategory2 = BridgeData.SQUADS_WOMEN_PCB_CATEGORY_2,
        optaTeamId = "t13771",
    )

    data object U18 : SquadsTabItem(
        title = R.string.team_name_u18,
        feedId = BridgeData.SQUADS_U18_FEED_ID,
        pcbCategory1 = BridgeData.SQUADS_U18_PCB_CATEGORY,
        pcbCategory2 = BridgeData.SQUADS_U18_PCB_CATEGORY_2,
        optaTeamId = "t7601",
    )

    data object U21 : SquadsTabItem(
        title = R.string.team_name_u21,
        feedId = BridgeData.SQUADS_U21_FEED_ID,
        pcbCategory1 = BridgeData.SQUADS_U21_PCB_CATEGORY,
        pcbCategory2 = BridgeData.SQUADS_U21_PCB_CATEGORY_2,
        optaTeamId = "t19587",
    )
}
