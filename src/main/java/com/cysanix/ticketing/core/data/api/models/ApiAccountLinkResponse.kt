/*
 * Serializable account-link response whose nullable sourceSystemId decides whether verification is
 * required.
 */
package com.cysanix.ticketing.core.data.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiAccountLinkResponse(val sourceSystemId: String?)
