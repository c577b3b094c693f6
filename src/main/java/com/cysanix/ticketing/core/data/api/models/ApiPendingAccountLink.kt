/*
 * Carries the link between a pending account and a user in a source system, as decoded from the
 * API.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.PendingAccountLink
import kotlinx.serialization.Serializable

/**
 * Both source system ids are non-null strings, and only email may be null.
 */
@Serializable
data class ApiPendingAccountLink(
    override val email: String?,
    override val sourceSystemId: String,
    override val sourceSystemUserId: String
) : PendingAccountLink
