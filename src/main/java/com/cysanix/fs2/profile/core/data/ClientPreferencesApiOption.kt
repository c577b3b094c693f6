/*
 * Serializable record implementing ClientPreferencesOption; linkedIds holds the concrete
 * ClientPreferenceLinkedIdApi type, so each option's linked identifiers are encoded and decoded
 * along with it.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.fs2.profile.core.domain.models.ClientPreferencesOption
import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferencesApiOption(
    override val id: Int,
    override val value: String,
    override val selected: Boolean?,
    override val metadata: Map<String, String>?,
    override val index: Int,
    override val deprecated: Boolean,
    override val linkedIds: List<ClientPreferenceLinkedIdApi>
) : ClientPreferencesOption
