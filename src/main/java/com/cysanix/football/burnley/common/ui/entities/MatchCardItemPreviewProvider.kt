/*
 * Feeds Compose previews a series of match cards, each a copy of mockMatchCardItem with a few
 * fields overridden so that statuses, highlighting, hidden buttons and ticket links can be
 * compared side by side. Fields not named in a copy keep the mock's values, so a variant that does
 * not set status is still a FIXTURE with notifications enabled.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class MatchCardItemPreviewProvider : PreviewParameterProvider<MatchCardItem> {

    /**
     * The getter rebuilds the list on every read and wraps it as a sequence. The LIVE and
     * HALF_TIME entries also set liveId, and the last two entries pair long away-team names with a
     * null third TeamItem argument.
     */
    override val values: Sequence<MatchCardItem>
        get() = listOf(
            mockMatchCardItem,
            mockMatchCardItem.copy(buyTicketUrl = "a"),
            mockMatchCardItem.copy(status = MatchStatus.LIVE, liveId = "1"),
            mockMatchCardItem.copy(status = MatchStatus.HALF_TIME, liveId = "1"),
            mockMatchCardItem.copy(status = MatchStatus.RESULT),
            mockMatchCardItem.copy(status = MatchStatus.POSTPONED),
            mockMatchCardItem.copy(status = MatchStatus.ABANDONED),
            mockMatchCardItem.copy(highlighted = true),
            mockMatchCardItem.copy(buyTicketUrl = "a", highlighted = true),
            mockMatchCardItem.copy(hideButtons = true),
            mockMatchCardItem.copy(status = MatchStatus.LIVE, liveId = "2", highlighted = true),
            mockMatchCardItem.copy(status = MatchStatus.RESULT, highlighted = true),
            mockMatchCardItem.copy(status = MatchStatus.POSTPONED, highlighted = true),
            mockMatchCardItem.copy(status = MatchStatus.ABANDONED, highlighted = true),
            mockMatchCardItem.copy(highlighted = true, hideButtons = true),
            mockMatchCardItem.copy(
                status = MatchStatus.ABANDONED,
                awayTeam = TeamItem("122", "Really really really long team name here", null, 2),
                highlighted = true
            ),
            mockMatchCardItem.copy(
                status = MatchStatus.RESULT,
                awayTeam = TeamItem("122", "Super really really really really long team name here", null, 2),
                highlighted = true
            ),
        ).asSequence()
}
