/*
 * Fetches the poll content blocks of one poll type for a client on the default dispatcher. It
 * first tries to get an auth token from ICBridge, then hands it with the paging and language
 * settings to the injected data source.
 */
package com.cysanix.bridge.core.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.core.domain.models.BridgePollType
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

class LoadPollBlocksUseCase @Inject constructor(
	private val bridgeDataSource: BridgeDataSource,
	private val dispatchers: CoroutineDispatchers
) {
	suspend operator fun invoke(
		clientId: String,
		type: BridgePollType,
		page: Int? = null,
		size: Int? = null,
		language: Locale = ICBridge.defaultLanguage,
		fallbackLanguages: List<Locale> = ICBridge.fallbackLanguages
	): List<ContentBlock.PollBlock> = withContext(dispatchers.default) {
		// If the token request throws, the error is swallowed and the polls are requested with a
		// null token instead.
		val authToken = runCatching { ICBridge.handleAuthTokenRequest() }.getOrNull()
		bridgeDataSource.getPolls(
			clientId,
			authToken,
			null,
			null,
			type,
			page,
			size,
			language,
			fallbackLanguages
		)
	}
}
