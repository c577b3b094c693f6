package com.cysanix.ticketing.core.data

import com.cysanix.ticketing.core.data.db.models.DbMembership
import com.cysanix.ticketing.core.domain.models.Membership

object MembershipsMapper {
    /**
     * Keeps the input order, and an empty list maps to an empty list.
     */
    fun mapToDbModel(memberships: List<Membership>): List<DbMembership> =
        memberships.map(::mapToDbModel)

    /**
     * Several fields are renamed: cardNumber becomes membershipCardNumber, barcode becomes
     * barCodeData and sourceSystemId is stored as sourceSystem.
     */
    fun mapToDbModel(membership: Membership): DbMembership = DbMembership(
        id = membership.id,
        name = membership.name,
        year = membership.year,
        loyaltyPoints = membership.loyaltyPoints,
        memberId = membership.memberId,
        membershipCardNumber = membership.cardNumber,
        seasonTicket = membership.seasonTicket,
        barCodeType = membership.barcodeType,
        barCodeData = membership.barcode,
        startDateTime = membership.startDateTime,
        endDateTime = membership.endDateTime,
        seatNumber = membership.seatNumber,
        seatRow = membership.seatRow,
        areaName = membership.areaName,
        entranceGate = membership.entranceGate,
        block = membership.block,
        sourceSystem = membership.sourceSystemId,
        sourceSystemCustomerId = membership.sourceSystemCustomerId
    )
}
