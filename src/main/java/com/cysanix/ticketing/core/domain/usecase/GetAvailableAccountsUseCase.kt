/*
 * Fetches the account links available for an email address on the default dispatcher. It gets an
 * auth token first and passes it with the email to the data source; any exception from either call
 * reaches the caller.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.AvailableAccountLink
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetAvailableAccountsUseCase
@Inject
constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(email: String): List<AvailableAccountLink> {
        return withContext(dispatchers.default) {
            // A token is requested on every invocation; nothing is cached here.
            val authToken = Ticketing.handleAuthTokenRequest()
            ticketsDataSource.loadAvailableAccountLinks(authToken, email)
        }
    }

}
