package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.football.burnley.matchcentre.entities.EntryItem

// Sample commentary entries rendered through EntryItemLayout
internal object ComposableSingletonsMatchCentreCommentaryScreenKt {
    /**
     * Goal sample with highlighted set to false, passing "(Burnley)" alongside the goal type string
     * resource
     */
    val lambda1: @Composable () -> Unit = {
        EntryItemLayout(
            modifier = Modifier.fillMaxWidth(),
            item = EntryItem(
                minute = "56'",
                title = StringResourceItem(
                    R.string.match_centre_full_commentary_type_goal,
                    "(Burnley)",
                ),
                description = "Lorem ipsum dolor sit amet consectetur. Sit leo nec duis nunc et nunc",
                highlighted = false,
            )
        )
    }
    /**
     * Substitution sample with no extra argument; highlighted is true here, so the two samples cover
     * both values
     */
    val lambda2: @Composable () -> Unit = {
        EntryItemLayout(
            modifier = Modifier.fillMaxWidth(),
            item = EntryItem(
                minute = "56'",
                title = StringResourceItem(
                    R.string.match_centre_full_commentary_type_substitution,
                ),
                description = "Lorem ipsum dolor sit amet consectetur. Sit leo nec duis nunc et nunc",
                highlighted = true,
            )
        )
    }
}
