/*
 * Link ids are required here; only the email may be null.
 */
package com.cysanix.ticketing.core.domain.models

interface PendingAccountLink {
    val email: String?
    val sourceSystemId: String
    val sourceSystemUserId: String
}
