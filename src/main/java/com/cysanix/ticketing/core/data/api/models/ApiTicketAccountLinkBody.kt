/*
 * Serializable request body that links an account through a source system, by either an email or
 * the source system's user id. The private constructor leaves the two companion factories as the
 * only way for code to build one, and each factory sets exactly one of those two fields and leaves
 * the other null.
 */
package com.cysanix.ticketing.core.data.api.models

import kotlinx.serialization.Serializable

@Serializable
class ApiTicketAccountLinkBody private constructor(
    val sourceSystemId: String,
    val email: String?,
    val sourceSystemUserId: String?
) {
    companion object {
        fun fromEmail(sourceSystemId: String, email: String): ApiTicketAccountLinkBody {
            return ApiTicketAccountLinkBody(sourceSystemId = sourceSystemId, email = email, sourceSystemUserId = null)
        }

        fun fromSourceSystemUserId(sourceSystemId: String, sourceSystemUserId: String): ApiTicketAccountLinkBody {
            return ApiTicketAccountLinkBody(sourceSystemId = sourceSystemId, email = null, sourceSystemUserId = sourceSystemUserId)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ApiTicketAccountLinkBody &&
            other.sourceSystemId == sourceSystemId &&
            other.sourceSystemUserId == sourceSystemUserId &&
            other.email == email
    }

    /**
     * Uses the same three fields as equals, with a null field counting as 0, so equal bodies hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = sourceSystemId.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (sourceSystemUserId?.hashCode() ?: 0)
        return result
    }
}
