/*
 * Links an account by its source-system user id, obtaining an auth token from Ticketing and
 * handing it to the data source, all on the default dispatcher.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.AccountLinkResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LinkAccountByIdUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(
        sourceSystemId: String,
        sourceSystemUserId: String
    ): AccountLinkResult {
        return withContext(dispatchers.default) {
            // The token is fetched anew per call and must exist before linkAccountById, which
            // takes it as its first argument.
            val token = Ticketing.handleAuthTokenRequest()
            ticketsDataSource.linkAccountById(token, sourceSystemId, sourceSystemUserId)
        }
    }
}
