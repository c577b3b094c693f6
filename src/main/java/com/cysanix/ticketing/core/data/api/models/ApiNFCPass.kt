/*
 * Holds a serializable pass whose only field, a nullable url, is exposed through the NFCPass
 * interface.
 */
package com.cysanix.ticketing.core.data.api.models

import com.cysanix.ticketing.core.domain.models.NFCPass
import kotlinx.serialization.Serializable

@Serializable
data class ApiNFCPass(
    override val url: String?,
) : NFCPass
