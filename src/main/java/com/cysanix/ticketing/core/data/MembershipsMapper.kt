/*
 * Converts domain memberships into database rows, for one membership or a whole list, copying
 * fields directly without conversion. The list form applies the single-item mapping to each
 * element in order and returns an empty list for empty input.
 */
package com.cysanix.ticketing.core.data

import com.cysanix.ticketing.core.data.db.models.DbMembership
import com.cysanix.ticketing.core.domain.models.Membership

object MembershipsMapper {
    /**
     * Output keeps input order and size, one row per membership, with duplicates left in place.
     */
    fun mapToDbModel(memberships: List<Membership>): List<DbMembership> =
        memberships.map(::mapToDbModel)

    /**
     * Copies every field across under the same name.
     */
    fun mapToDbModel(membership: Membership): DbMembership = DbMembership(
        id = membership.id,
        name = membership.name,
        year = membership.year,
        loyaltyPoints = membership.loyaltyPoints,
        memberId = membership.memberId,
        cardNumber = membership.cardNumber,
        seasonTicket = membership.seasonTicket,
        barcodeType = membership.barcodeType,
        barcode = membership.barcode,
        startDateTime = membership.startDateTime,
        endDateTime = membership.endDateTime,
        seatNumber = membership.seatNumber,
        seatRow = membership.seatRow,
        areaName = membership.areaName,
        entranceGate = membership.entranceGate,
        block = membership.block,
        sourceSystemId = membership.sourceSystemId,
        sourceSystemCustomerId = membership.sourceSystemCustomerId
    )
}
