/*
 * Serializable pair of a source system and its identifier, encoded by kotlinx.serialization.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiLinkedId(val sourceSystem: String, val sourceSystemId: String)
