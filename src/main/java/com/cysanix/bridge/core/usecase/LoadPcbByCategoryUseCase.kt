/*
 * Finds the promoted content block of one category for a client, on the default dispatcher and
 * with an auth token when one is available.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** The promoted content block running in a category, if any. */
class LoadPcbByCategoryUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(clientId: String, category: String): ContentBlock? = withContext(dispatchers.default) {
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        // Passes null and 1 after the category as they stand and keeps only the first block
        // returned; an empty list gives null.
        bridgeDataSource.getPCBs(clientId, category, null, authToken, 1).firstOrNull()
    }
}
