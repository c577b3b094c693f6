/*
 * Loads the promoted block of several categories at once by running the single-category use case
 * for each name in parallel and collecting the results into a map keyed by category.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/** The promoted block of each category, loaded together; a category with none, or failing, maps to null. */
class LoadPcbsByCategoriesUseCase @Inject constructor(
    bridgeDataSource: BridgeDataSource,
    dispatchers: CoroutineDispatchers,
) {
    /**
     * Built here from the injected data source and dispatchers rather than injected itself.
     */
    private val loadPcbByCategory = LoadPcbByCategoryUseCase(bridgeDataSource, dispatchers)

    suspend operator fun invoke(clientId: String, pcbCategoryNames: List<String>): Map<String, ContentBlock?> = coroutineScope {
        // Each failure is caught inside its own async, so one failing category neither cancels the
        // others nor throws out of coroutineScope. A duplicate name is requested twice and toMap
        // keeps the later pair, and an empty list gives an empty map.
        pcbCategoryNames.map { category ->
            async { category to runCatching { loadPcbByCategory(clientId, category) }.getOrNull() }
        }.awaitAll().toMap()
    }
}
