/*
 * Supplies a private no-argument function object whose invocation does nothing.
 */
package com.cysanix.football.burnley.common.ui.components.match

private object MatchCardLayoutPreviewAction : Function0<Unit> {
    override fun invoke() {
    }
}
