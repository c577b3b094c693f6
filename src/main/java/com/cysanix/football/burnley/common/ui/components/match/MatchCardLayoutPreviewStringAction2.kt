/*
 * Supplies a private function object whose invoke discards its nullable String argument.
 */
package com.cysanix.football.burnley.common.ui.components.match

private object MatchCardLayoutPreviewStringAction2 : Function1<String?, Unit> {
    override fun invoke(id: String?) {}
}
