/*
 * Turns each Unit tick into a freshly loaded match list for the downstream collector and also
 * updates the view model's polling flag.
 */
package com.cysanix.football.burnley.home

import com.belralin.icutils.utils.isToday
import kotlinx.coroutines.flow.FlowCollector

class LoadMatchesMapCollector(
    private val collector: FlowCollector<List<HomeViewModel.DataMatchesPayload>>,
    private val model: HomeViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(
            runCatching {
                val result = model.loadMatches().filterNotNull()
                // Keep polling while any match is played today
                model.shouldPollMatches = result.any {
                    val date = it.match.date
                    // A null date counts as not today.
                    date?.isToday() == true
                }
                result
            }.getOrDefault(emptyList())
        )
    }

}
