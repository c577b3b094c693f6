/*
 * Redeems a transfer code against the given redeem codes on the default dispatcher, then re-syncs
 * the listed tickets through RefreshTicketsUseCase.
 */
package com.cysanix.ticketing.core.domain.usecase

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RedeemTicketTransferCodeUseCase @Inject constructor(
    private val ticketsDataSource: TicketsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val refreshTicketsUseCase: RefreshTicketsUseCase
) {

    suspend operator fun invoke(
        transferCode: String,
        ticketIds: List<String>,
        ticketRedeemCodes: List<String>
    ) {
        withContext(dispatchers.default) {
            val token = Ticketing.handleAuthTokenRequest()

            ticketsDataSource.redeemTransfer(token, transferCode, ticketRedeemCodes)

            // Runs only after redeemTransfer returns, so a throw there skips this refresh. The
            // per-ticket Results returned here are dropped, so sync failures never reach the
            // caller.
            refreshTicketsUseCase(
                ticketIds = ticketIds
            )
        }
    }
}
