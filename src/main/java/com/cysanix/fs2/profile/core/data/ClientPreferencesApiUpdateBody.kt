/*
 * Serializable request body that wraps a list of preference updates under one preferences field.
 */
package com.cysanix.fs2.profile.core.data

import kotlinx.serialization.Serializable

@Serializable
data class ClientPreferencesApiUpdateBody(
  val preferences: List<ClientPreferencesUpdate>
)
