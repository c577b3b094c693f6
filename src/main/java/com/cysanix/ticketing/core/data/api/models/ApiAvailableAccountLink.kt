/*
 * Carries one API account link entry, exposed as the domain AvailableAccountLink type.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.AvailableAccountLink
import kotlinx.serialization.Serializable

/**
 * Email may be null; every other field must be present when decoding.
 */
@Serializable
data class ApiAvailableAccountLink(
    override val email: String?,
    override val sourceSystemId: String,
    override val sourceSystemUserId: String,
    override val linked: Boolean
) : AvailableAccountLink
