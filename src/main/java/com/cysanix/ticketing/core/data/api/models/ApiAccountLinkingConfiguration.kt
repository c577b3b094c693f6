/*
 * Serializable, module-internal flags saying separately whether account linking and unlinking are
 * enabled.
 */
package com.cysanix.ticketing.core.data.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiAccountLinkingConfiguration(val accountLinkingEnabled: Boolean, val accountUnlinkingEnabled: Boolean)
