/*
 * Serializable wrapper holding a list of ApiLinkedId entries under the linkedIds key.
 */
package com.cysanix.football.burnley.bridge.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiLinkedIds(val linkedIds: List<ApiLinkedId>)
