/*
 * Maps each emission of a Unit trigger flow into a loaded match list; nothing runs until collect,
 * and each collect starts its own collection of the source.
 */
package com.cysanix.football.burnley.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMatchesMappedFlow(
    private val flow: Flow<Unit>,
    private val model: HomeViewModel
) : Flow<List<HomeViewModel.DataMatchesPayload>> {
    override suspend fun collect(collector: FlowCollector<List<HomeViewModel.DataMatchesPayload>>) {
        flow.collect(
            LoadMatchesMapCollector(
                collector = collector,
                model = model,
            )
        )
    }

}
