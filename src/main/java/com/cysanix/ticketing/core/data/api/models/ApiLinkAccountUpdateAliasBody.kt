/*
 * Serializable request body carrying the new alias, exposed through the domain
 * LinkAccountUpdateAliasBody interface.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.LinkAccountUpdateAliasBody
import kotlinx.serialization.Serializable

@Serializable
data class ApiLinkAccountUpdateAliasBody(
    override val alias: String
) : LinkAccountUpdateAliasBody
