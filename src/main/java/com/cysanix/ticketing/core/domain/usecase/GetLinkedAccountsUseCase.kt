/*
 * Returns all linked accounts on the default dispatcher, requesting an auth token and loading the
 * list on each call, without caching or filtering.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.LinkedAccount
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetLinkedAccountsUseCase
@Inject
constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(): List<LinkedAccount> {
       return withContext(dispatchers.default) {
            // Uses the same token-then-load sequence as the single-account lookup, which filters
            // this same list by id.
            val authToken = Ticketing.handleAuthTokenRequest()
            ticketsDataSource.loadLinkedAccounts(authToken)
        }
    }

}
