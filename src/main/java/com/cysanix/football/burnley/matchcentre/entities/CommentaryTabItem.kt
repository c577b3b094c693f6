/*
 * Defines the two commentary tabs as singleton objects that share one title-resource tab base.
 */
package com.cysanix.football.burnley.matchcentre.entities

import androidx.annotation.StringRes
import com.cysanix.football.burnley.common.ui.entities.TabItem
import com.cysanix.football.burnley.matchcentre.R

/**
 * Sealed, so a when over these two tabs can be exhaustive without an else branch.
 */
sealed class CommentaryTabItem(
    @StringRes title: Int
) : TabItem.TitleRes(title) {
    data object FullCommentary : CommentaryTabItem(R.string.match_centre_tab_full_commentary)
    data object KeyEvents : CommentaryTabItem(R.string.match_centre_tab_key_events)
}
