/*
 * Renames a linked account on the default dispatcher. It first fetches an auth token from
 * Ticketing, then sends that token with the account id and new alias to the data source, so the
 * token request must come first.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class UpdateAliasUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(accountId: String, newAlias: String): Unit = withContext(dispatchers.default) {
        val authToken = Ticketing.handleAuthTokenRequest()
        ticketsDataSource.updateLinkAccountAlias(
            token = authToken,
            accountId = accountId,
            alias = newAlias
        )
    }
}
