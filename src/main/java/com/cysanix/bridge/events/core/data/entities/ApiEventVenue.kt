/*
 * Holds one venue record for kotlinx serialization and exposes it to domain code through the
 * EventVenue interface.
 */
package com.cysanix.bridge.events.core.data.entities

import com.cysanix.bridge.events.core.domain.entities.EventVenue
import kotlinx.serialization.Serializable

/**
 * No field has a default, so default Json decoding needs every key present, even those whose value
 * is null.
 */
@Serializable
data class ApiEventVenue(
    override val id: String,
    override val linkedIds: List<ApiEventLinkedId>?,
    override val clientId: String,
    override val name: String,
    override val address: String?,
    override val city: String?,
    override val postcode: String?,
    override val country: String?,
    override val sports: List<String>?
) : EventVenue
