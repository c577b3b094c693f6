/*
 * Turns domain memberships into UI membership items, one item per membership in the same order.
 * Every item built in one call shares the same NFC URL.
 */
package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.Membership
import com.cysanix.ticketing.ui.entities.MembershipItem

internal object MembershipItemMapper {

    fun map(memberships: List<Membership>, nfcUrl: String?): List<MembershipItem> {
        return memberships.map { mapMembership(it, nfcUrl) }
    }

    /**
     * Loyalty points stay null when absent and otherwise become their decimal text, and the year
     * is always turned to text. The area name fills both the areaName and the stand fields.
     */
    fun mapMembership(membership: Membership, nfcUrl: String?): MembershipItem {
        return MembershipItem(
            id = membership.id,
            isSeason = membership.seasonTicket,
            barcodeContent = membership.barcode,
            barcodeType = membership.barcodeType,
            nfcUrl = nfcUrl,
            loyaltyPoints = membership.loyaltyPoints?.toString(),
            memberId = membership.memberId,
            memberShipYear = membership.year.toString(),
            cardNumber = membership.cardNumber,
            membershipName = membership.name,
            seatNumber = membership.seatNumber,
            seatRow = membership.seatRow,
            blockReference = membership.block,
            areaName = membership.areaName,
            stand = membership.areaName,
            membershipStartDate = membership.startDateTime,
            membershipEndDate = membership.endDateTime,
        )
    }

}
