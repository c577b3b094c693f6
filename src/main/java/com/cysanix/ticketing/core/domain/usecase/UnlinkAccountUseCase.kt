/*
 * Unlinks an account on the default dispatcher: it gets an auth token from Ticketing, then passes
 * it with the account id to the data source's link-account delete. An exception from either call
 * reaches the caller.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class UnlinkAccountUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend operator fun invoke(accountId: String): Unit = withContext(dispatchers.default) {
        val authToken = Ticketing.handleAuthTokenRequest()
        ticketsDataSource.deleteLinkAccount(token = authToken, accountId = accountId)
    }
}
