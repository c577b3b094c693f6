/*
 * Serializable value implementing EventLinkedId; ApiEventCompetition decodes each entry of its
 * linkedIds list into this class.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventLinkedId
import kotlinx.serialization.Serializable

@Serializable
data class ApiEventLinkedId(
    override val text: String,
    override val sourceSystem: String,
    override val sourceSystemId: String
) : EventLinkedId
