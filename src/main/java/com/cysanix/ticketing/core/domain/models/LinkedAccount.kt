package com.cysanix.ticketing.core.domain.models

/**
 * A ticketing-system account linked to the fan's login; id is what unlink and alias updates take.
 */
interface LinkedAccount {
    val id: String
    val email: String?
    val sourceSystemId: String
    val sourceSystemUserId: String
    val alias: String?
}
