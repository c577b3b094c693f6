/*
 * Holds a linked account decoded with kotlinx.serialization and exposes it through the domain
 * LinkedAccount interface, where email and alias may be null.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.LinkedAccount
import kotlinx.serialization.Serializable

@Serializable
data class ApiLinkedAccount(
    override val id: String,
    override val email: String?,
    override val sourceSystemId: String,
    override val sourceSystemUserId: String,
    override val alias: String?,
) : LinkedAccount
