package com.cysanix.ticketing.ui.mappers

import com.cysanix.ticketing.core.domain.models.LinkedAccount
import com.cysanix.ticketing.core.domain.models.PendingAccount
import com.cysanix.ticketing.ui.entities.LinkedAccountItem

internal object LinkedAccountItemMapper {

    /**
     * Keeps input order, one item per account, and an empty list gives an empty list.
     */
    fun mapFromLinkedAccount(linkedAccounts: List<LinkedAccount>): List<LinkedAccountItem> {
        return linkedAccounts.map { linkedAccount ->
            mapLinkedAccount(linkedAccount)
        }
    }

    fun mapFromPendingLinkedAccount(pendingAccounts: List<PendingAccount>): List<LinkedAccountItem> {
        return pendingAccounts.map { linkedAccount ->
            mapPendingLinkedAccount(linkedAccount)
        }
    }

    /**
     * Confirmed links are linked and never pending.
     */
    fun mapLinkedAccount(linkedAccount: LinkedAccount): LinkedAccountItem {
        return LinkedAccountItem(
            id = linkedAccount.id,
            sourceSystemId = linkedAccount.sourceSystemId,
            sourceSystemUserId = linkedAccount.sourceSystemUserId,
            alias = linkedAccount.alias,
            email = linkedAccount.email,
            linked = true,
            pending = false,
        )
    }

    /**
     * Pending accounts have no id of their own, so the id joins source system and user id:
     * "S1" and "42" give "S1:42". Two pending links for the same user in one source system would
     * share an id. Pending items are not linked yet.
     */
    fun mapPendingLinkedAccount(pendingAccount: PendingAccount): LinkedAccountItem {
        return LinkedAccountItem(
            id = "${pendingAccount.accountLink.sourceSystemId}:${pendingAccount.accountLink.sourceSystemUserId}",
            sourceSystemId = pendingAccount.accountLink.sourceSystemId,
            sourceSystemUserId = pendingAccount.accountLink.sourceSystemUserId,
            alias = pendingAccount.name,
            email = pendingAccount.verificationEmail,
            linked = false,
            pending = true,
        )
    }
}
