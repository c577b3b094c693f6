/*
 * Feeds previews five header states, each copied from mockMatchHeaderItem with only status and
 * period changed: fixture, postponed, live second half, live half time and full-time result.
 */
package com.cysanix.football.burnley.matchcentre.entities

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cysanix.football.core.domain.models.MatchPeriod

class MatchHeaderItemPreviewProvider: PreviewParameterProvider<MatchHeaderItem> {
    /**
     * The getter builds a new sequence on each read. Every variant keeps the mock's non-empty
     * liveItemId, so hasButtons stays true.
     */
    override val values: Sequence<MatchHeaderItem>
        get() {
            return sequenceOf(
                mockMatchHeaderItem,
                mockMatchHeaderItem.copy(status = MatchStatus.POSTPONED),
                mockMatchHeaderItem.copy(status = MatchStatus.LIVE, period = MatchPeriod.SECOND_HALF),
                mockMatchHeaderItem.copy(status = MatchStatus.LIVE, period = MatchPeriod.HALF_TIME),
                mockMatchHeaderItem.copy(status = MatchStatus.RESULT, period = MatchPeriod.FULL_TIME),
            )
        }
}
