/*
 * Fetches ticketing data from a remote service and either stores it through local DAOs or hands it
 * straight back to the caller. The sync methods pull the client config, one ticket or all tickets,
 * map each response to a DB model and write it. The matching flow getters read only from the DAOs,
 * so collectors see new data once a sync has written it. Account-link, transfer and NFC-pass calls
 * go directly to the service and unwrap the response's data field with no caching. Most calls
 * switch to the injected IO dispatcher.
 */
package com.cysanix.ticketing.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.ticketing.core.data.api.TicketingService
import com.cysanix.ticketing.core.data.api.models.ApiLinkAccountUpdateAliasBody
import com.cysanix.ticketing.core.data.api.models.ApiTicketAccountLinkBody
import com.cysanix.ticketing.core.data.api.models.ApiTicketRedeemBody
import com.cysanix.ticketing.core.data.api.models.ApiTicketTransferBody
import com.cysanix.ticketing.core.data.api.models.toAccountLinkResult
import com.cysanix.ticketing.core.data.db.TicketingClientConfigDao
import com.cysanix.ticketing.core.data.db.TicketsDao
import com.cysanix.ticketing.core.data.db.models.DbTicket
import com.cysanix.ticketing.core.domain.TicketsDataSource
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
import kotlinx.coroutines.withContext

/**
 * Implements TicketsDataSource by combining the remote TicketingService, two DAOs and a dispatcher
 * provider, all supplied by the constructor.
 */
internal class TicketsRepository internal constructor(
    private val service: TicketingService,
    private val ticketsDao: TicketsDao,
    private val clientConfigDao: TicketingClientConfigDao,
    private val dispatchers: CoroutineDispatchers
): TicketsDataSource {

    override suspend fun syncClientConfig(
        token: String,
        clientId: String
    ) = withContext(dispatchers.io) {
        // The service wraps each payload in a response object, so data is taken before mapping;
        // ClientConfigMapper turns the API model into the DB row that getClientConfigFlow later
        // reads.
        val apiClientConfig = service.loadClientConfig(token, clientId).data
        val dbClientConfig = ClientConfigMapper.mapToDbModel(apiClientConfig)
        clientConfigDao.insertClientConfig(dbClientConfig)
    }

    override fun getClientConfigFlow(): Flow<TicketingClientConfig?> {
        // The element type is nullable, so collectors must handle an emission with no stored
        // config, for example before the first sync has finished.
        return clientConfigDao.getClientConfig()
    }

    override suspend fun syncTicket(
        token: String,
        ticketId: String,
        deviceId: String
    ) = withContext(dispatchers.io) {
        val apiTicket = service.loadTicket(
            token,
            ticketId,
            deviceId
        ).data
        // TicketsMapper has an overload for a single ticket and one for a list, which is used in
        // syncAllTickets.
        val dbTicket = TicketsMapper.mapToDbModel(apiTicket)
        ticketsDao.insertTicket(dbTicket)
    }

    /**
     * Unlike getAllTicketsFlow, this emits the DB model DbTicket, not the domain Ticket.
     */
    override fun getTicketFlow(ticketId: String): Flow<DbTicket?> {
        return ticketsDao.getTicket(ticketId)
    }

    override suspend fun syncAllTickets(
        token: String,
        deviceId: String
    ) = withContext(dispatchers.io) {
        val apiTickets = service.loadTickets(
            token,
            deviceId
        ).data
        val dbTickets = TicketsMapper.mapToDbModel(apiTickets)
        // The full list goes to updateAllTickets in one call rather than one insertTicket per
        // ticket.
        ticketsDao.updateAllTickets(dbTickets)
    }

    override fun getAllTicketsFlow(): Flow<List<Ticket>> {
        return ticketsDao.getAllTicketsFlow()
    }

    override fun getTicketsByEventIdFlow(sourceSystem: String, eventId: String): Flow<List<Ticket>> {
        // The lookup keys on both the source system and the event id, so the same event id under
        // another source system does not match.
        return ticketsDao.getTicketsBySourceSystemEventId(sourceSystem, eventId)
    }

    override suspend fun linkAccountByEmail(
        token: String,
        sourceSystemId: String,
        email: String
    ): AccountLinkResult {
        return withContext(dispatchers.io) {
            // Differs from linkAccountById only in how the body is built; both go to the same
            // linkAccount endpoint and map the reply with toAccountLinkResult.
            val body = ApiTicketAccountLinkBody.fromEmail(sourceSystemId, email)
            val result = service.linkAccount(token, body)
            result.data.toAccountLinkResult()
        }
    }

    override suspend fun linkAccountById(
        token: String,
        sourceSystemId: String,
        sourceSystemUserId: String,
    ): AccountLinkResult {
        return withContext(dispatchers.io) {
            val body = ApiTicketAccountLinkBody.fromSourceSystemUserId(sourceSystemId, sourceSystemUserId)
            val result = service.linkAccount(token, body)
            result.data.toAccountLinkResult()
        }
    }

    override suspend fun loadLinkedAccounts(token: String): List<LinkedAccount> {
        return withContext(dispatchers.io) {
            service.loadLinkedAccounts(token).data
        }
    }

    override suspend fun loadPendingAccounts(token: String): List<PendingAccount> {
        return withContext(dispatchers.io) {
            service.loadPendingLinkAccounts(token).data
        }
    }

    override suspend fun loadAvailableAccountLinks(token: String, email: String): List<AvailableAccountLink> {
        return withContext(dispatchers.io) {
            service.loadAvailableAccountLinks(token, email).data
        }
    }

    override suspend fun deleteLinkAccount(token: String, accountId: String) {
        // There is no withContext here, so the call runs on the caller's dispatcher, and any
        // response is discarded.
        service.deleteLinkAccount(token, accountId)
    }

    override suspend fun updateLinkAccountAlias(token: String, accountId: String, alias: String) {
        // The alias is wrapped in a request body, while the account id is passed as a separate
        // argument.
        service.updateLinkAccountAlias(
            token,
            accountId,
            ApiLinkAccountUpdateAliasBody(alias)
        )
    }

    override suspend fun generateTransferCode(token: String, ticketIds: List<String>): String {
        return withContext(dispatchers.io) {
            // The ticket ids are sent together, so a single returned code covers the whole list.
            service.generateTransferCode(
                token,
                ApiTicketTransferBody(ticketIds)
            ).data
        }
    }

    @Throws(RedeemTicketsException::class)
    override suspend fun loadTicketsFromTransferCode(token: String, code: String): List<TransferTicket> {
        return withContext(dispatchers.io) {
            // handleTicketRedeemServerResponse runs on the raw response before data is unwrapped,
            // so it sees the response before any tickets are returned.
            service.loadTicketsFromTransferCode(
                token,
                code
            ).handleTicketRedeemServerResponse().data
        }
    }

    override suspend fun redeemTransfer(token: String, transferCode: String, ticketRedeemCodes: List<String>) {
        withContext(dispatchers.io) {
            // The transfer code and the chosen ticket redeem codes go in one body, and the
            // response is not read.
            service.redeemTransferCode(
                token,
                ApiTicketRedeemBody(
                    code = transferCode,
                    ticketCodes = ticketRedeemCodes
                )
            )
        }
    }

    override suspend fun getTicketNFCPass(token: String, ticketId: String): NFCPass {
        return withContext(dispatchers.io) {
            service.getTicketNFCPass(token, ticketId).data
        }
    }
}
