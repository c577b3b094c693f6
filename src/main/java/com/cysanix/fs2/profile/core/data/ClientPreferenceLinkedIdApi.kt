/*
 * Serializable record implementing ClientPreferenceLinkedId: optional text with a required source
 * system and that system's identifier.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.fs2.profile.core.domain.models.ClientPreferenceLinkedId
import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferenceLinkedIdApi(
    override val text: String?,
    override val sourceSystem: String,
    override val sourceSystemId: String
) : ClientPreferenceLinkedId
