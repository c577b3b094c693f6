/*
 * Supplies a private function object that takes a MatchCardItem and does nothing with it.
 */
package com.cysanix.football.burnley.common.ui.components.match

import com.cysanix.football.burnley.common.ui.entities.MatchCardItem

private object MatchCardLayoutPreviewItemAction : Function1<MatchCardItem, Unit> {
    override fun invoke(it: MatchCardItem) {
    }
}
