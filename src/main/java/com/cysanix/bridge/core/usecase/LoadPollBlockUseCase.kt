/*
 * Fetches one poll block by id for a client on the default dispatcher, with the bridge's auth
 * token when the token request succeeds and none when it throws.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LoadPollBlockUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(clientId: String, pollId: String): ContentBlock.PollBlock = withContext(dispatchers.default) {
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        bridgeDataSource.getPoll(clientId, pollId, authToken)
    }
}
