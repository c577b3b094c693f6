/*
 * Loads the list of pending accounts from TicketsDataSource on the default dispatcher. It
 * authenticates with a token obtained from Ticketing.handleAuthTokenRequest.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.PendingAccount
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPendingAccountsUseCase
    @Inject
    constructor(
        private val ticketsDataSource: TicketsDataSource,
        private val dispatchers: CoroutineDispatchers,
    ) {
        suspend operator fun invoke(): List<PendingAccount> {
            return withContext(dispatchers.default) {
                // The token is obtained before the load. A failure in handleAuthTokenRequest
                // propagates out of invoke, and loadPendingAccounts is never called.
                val authToken = Ticketing.handleAuthTokenRequest()
                ticketsDataSource.loadPendingAccounts(authToken)
            }
        }
    }
