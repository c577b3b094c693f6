package com.cysanix.ticketing.core.domain.models

/**
 * An account found for the fan's email; its ids are what linkAccountById takes, and linked says
 * whether it is linked already.
 */
interface AvailableAccountLink {
    val email: String?
    val sourceSystemId: String
    val sourceSystemUserId: String
    val linked: Boolean
}
