/*
 * Room entity holding the ticketing client's feature switches and transfer code length in the
 * "ticketing_remote_config" table, exposed through the TicketingClientConfig interface.
 */
package com.cysanix.ticketing.core.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysanix.ticketing.core.domain.models.TicketingClientConfig

/**
 * dbId is not part of the interface, so a config built without it always gets id 1 and targets the
 * same row.
 */
@Entity(tableName = "ticketing_remote_config")
data class DbTicketingClientConfig(
    // a single config row is kept, so the id defaults to 1
    @PrimaryKey val dbId: Int = 1,
    override val nfcPassEnabled: Boolean,
    override val ticketTransferEnabled: Boolean,
    override val ticketWaiverRequired: Boolean,
    override val ticketTransferCodeLength: Int?,
    override val accountLinkingEnabled: Boolean,
    override val accountUnlinkingEnabled: Boolean
) : TicketingClientConfig
