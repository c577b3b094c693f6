/*
 * Loads the polls of one type that are linked to outside ids, on the default dispatcher. It passes
 * the bridge's default and fallback languages and an auth token when one can be got.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** The polls of a type that are linked to the given ids, such as those of a match. */
class LoadPollBlocksByLinkedIdsUseCase @Inject constructor(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend operator fun invoke(
        clientId: String,
        type: BridgePollType,
        linkedIds: LinkedIdsParam,
    ): List<ContentBlock.PollBlock> = withContext(dispatchers.default) {
        val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
        // Only the client id, token, linked ids, type and languages carry values; the other four
        // arguments are passed as null, and a failing token request only drops the token.
        bridgeDataSource.getPolls(
            clientId, authToken, linkedIds, null, type, null, null, ICBridge.defaultLanguage, ICBridge.fallbackLanguages,
        )
    }
}
