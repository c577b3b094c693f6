/*
 * Defines the Room row for the membership table. It implements the domain Membership interface, so
 * a loaded row can be passed directly to code that expects a Membership.
 */
package com.cysanix.ticketing.core.data.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cysanix.ticketing.core.domain.models.BarcodeType
import com.cysanix.ticketing.core.domain.models.Membership
import java.time.LocalDateTime

/**
 * Rows are keyed by id. Room makes non-null Kotlin properties NOT NULL columns. The two
 * LocalDateTime fields need a registered Room type converter to be stored.
 */
@Entity(tableName = "membership")
data class DbMembership(
    @PrimaryKey override val id: String,
    override val name: String?,
    override val year: Int?,
    override val loyaltyPoints: Double?,
    override val memberId: String?,
    override val cardNumber: String?,
    override val seasonTicket: Boolean,
    override val barcode: String?,
    override val seatNumber: String?,
    override val seatRow: String?,
    override val areaName: String?,
    override val entranceGate: String?,
    override val block: String?,
    override val barcodeType: BarcodeType,
    override val startDateTime: LocalDateTime,
    override val endDateTime: LocalDateTime,
    override val sourceSystemId: String,
    override val sourceSystemCustomerId: String?
) : Membership
