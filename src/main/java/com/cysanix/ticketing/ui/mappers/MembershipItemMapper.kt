package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.Membership
import com.cysanix.ticketing.ui.entities.MembershipItem

internal object MembershipItemMapper {

    /**
     * Every membership in the list gets the same nfcUrl.
     */
    fun map(memberships: List<Membership>, nfcUrl: String?): List<MembershipItem> {
        return memberships.map { mapMembership(it, nfcUrl) }
    }

    /**
     * Null loyaltyPoints stays null rather than becoming the text "null". The year is always
     * turned into text, so the item never holds a number.
     */
    fun mapMembership(membership: Membership, nfcUrl: String?): MembershipItem {
        return MembershipItem(
            identifier = membership.id,
            seasonTicket = membership.seasonTicket,
            barcode = membership.barcode,
            barcodeType = membership.barcodeType,
            nfcUrl = nfcUrl,
            loyaltyPoints = membership.loyaltyPoints?.toString(),
            memberId = membership.memberId,
            year = membership.year.toString(),
            cardNumber = membership.cardNumber,
            name = membership.name,
            seatNumber = membership.seatNumber,
            seatRow = membership.seatRow,
            block = membership.block,
            areaName = membership.areaName,
            entranceGate = membership.entranceGate,
            startDateTime = membership.startDateTime,
            endDateTime = membership.endDateTime,
        )
    }

}
