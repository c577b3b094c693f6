/*
 * Ticket access: token-free Flows over all tickets, one ticket, one event's tickets and the client
 * config, plus token-taking suspend calls for NFC passes, account linking, syncing and transfers.
 * The sync, alias and delete calls return Unit, so they hand back no data themselves.
 */
package com.cysanix.ticketing.core.domain

import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.models.AccountLinkResult
import com.cysanix.ticketing.core.domain.models.AvailableAccountLink
import com.cysanix.ticketing.core.domain.models.LinkedAccount
import com.cysanix.ticketing.core.domain.models.NFCPass
import com.cysanix.ticketing.core.domain.models.PendingAccount
import com.cysanix.ticketing.core.domain.models.RedeemTicketsException
import com.cysanix.ticketing.core.domain.models.Ticket
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig
import com.cysanix.ticketing.core.domain.models.TransferTicket
import kotlinx.coroutines.flow.Flow

interface TicketsDataSource {
    fun getAllTicketsFlow(): Flow<List<Ticket>>
    fun getClientConfigFlow(): Flow<TicketingClientConfig?>
    fun getTicketFlow(ticketId: String): Flow<Ticket?>
    /**
     * An event is keyed by source system and event id together, the same pair that
     * TicketEventMapper groups on.
     */
    fun getTicketsByEventIdFlow(sourceSystem: String, eventId: String): Flow<List<Ticket>>
    suspend fun getTicketNFCPass(token: String, ticketId: String): NFCPass?
    suspend fun loadAvailableAccountLinks(token: String, email: String): List<AvailableAccountLink>
    /**
     * Both link calls answer with an AccountLinkResult, either Success or VerificationRequired.
     */
    suspend fun linkAccountById(token: String, sourceSystemId: String, sourceSystemUserId: String): AccountLinkResult
    suspend fun linkAccountByEmail(token: String, sourceSystemId: String, email: String): AccountLinkResult
    suspend fun loadPendingAccounts(token: String): List<PendingAccount>
    suspend fun loadLinkedAccounts(token: String): List<LinkedAccount>
    suspend fun updateLinkAccountAlias(token: String, accountId: String, alias: String)
    suspend fun deleteLinkAccount(token: String, accountId: String)
    /**
     * Defaults read Ticketing.deviceId or Ticketing.clientId at each call; overriding
     * implementations inherit these defaults and may not redeclare them.
     */
    suspend fun syncAllTickets(token: String, deviceId: String = Ticketing.deviceId)
    suspend fun syncTicket(token: String, ticketId: String, deviceId: String = Ticketing.deviceId)
    suspend fun syncClientConfig(token: String, clientId: String = Ticketing.clientId)
    suspend fun generateTransferCode(token: String, ticketIds: List<String>): String
    suspend fun redeemTransfer(token: String, transferCode: String, ticketRedeemCodes: List<String>)
    @Throws(RedeemTicketsException::class)
    suspend fun loadTicketsFromTransferCode(token: String, code: String): List<TransferTicket>
}
