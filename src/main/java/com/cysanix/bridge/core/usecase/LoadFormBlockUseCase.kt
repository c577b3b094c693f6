/*
 * Fetches one form block of a client on the default dispatcher, sending the bridge's auth token
 * when one can be got.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LoadFormBlockUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(clientId: String, formId: String): ContentBlock.FormBlock = withContext(dispatchers.default) {
        // A failing token request gives null, so the form is still requested; errors from
        // getFormBlock itself are not caught here.
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        bridgeDataSource.getFormBlock(clientId, formId, authToken)
    }
}
