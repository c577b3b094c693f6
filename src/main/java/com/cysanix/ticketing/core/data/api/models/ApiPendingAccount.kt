/*
 * Carries a pending account as decoded from the API and exposes it through the domain
 * PendingAccount interface.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.PendingAccount
import kotlinx.serialization.Serializable

/**
 * Name and verificationEmail may be null, but accountLink must always be present.
 */
@Serializable
data class ApiPendingAccount(
    override val name: String?,
    override val accountLink: ApiPendingAccountLink,
    override val verificationEmail: String?
) : PendingAccount
