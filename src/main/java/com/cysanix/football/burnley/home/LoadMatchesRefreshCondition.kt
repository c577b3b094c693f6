/*
 * Answers whether to refresh: true if a forced refresh is pending or the model is polling today's
 * matches.
 */
package com.cysanix.football.burnley.home

import kotlin.jvm.internal.Ref

class LoadMatchesRefreshCondition(
    private val shouldForceRefresh: Ref.BooleanRef,
    private val model: HomeViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        shouldForceRefresh.element || model.shouldPollMatches
}
