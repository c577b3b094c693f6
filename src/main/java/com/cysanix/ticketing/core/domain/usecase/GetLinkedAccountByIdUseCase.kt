/*
 * Looks up one linked account by id on the default dispatcher. It requests an auth token, loads
 * the full linked-account list and filters it locally.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import com.cysanix.ticketing.core.domain.models.LinkedAccount
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetLinkedAccountByIdUseCase
@Inject
constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers
) {

    suspend operator fun invoke(accountId: String): LinkedAccount? {
        return withContext(dispatchers.default) {
            val authToken = Ticketing.handleAuthTokenRequest()
            // Takes the first account whose id equals accountId, so duplicates resolve to the
            // earliest; returns null when none match, including on an empty list.
            ticketsDataSource.loadLinkedAccounts(authToken).firstOrNull { it.id == accountId }
        }
    }

}
