/*
 * Pairs a localized team name with a shared match card item for display on the home screen.
 */
package com.cysanix.football.burnley.home.entities

import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.football.burnley.common.ui.entities.MatchCardItem

data class HomeMatchCardItem(
    val teamName: StringResourceItem,
    val matchCardItem: MatchCardItem,
)
