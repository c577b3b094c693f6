/*
 * Supplies a private function object that ignores its nullable String id.
 */
package com.cysanix.football.burnley.common.ui.components.match

private object MatchCardLayoutPreviewStringAction1 : Function1<String?, Unit> {
    override fun invoke(id: String?) {
    }
}
