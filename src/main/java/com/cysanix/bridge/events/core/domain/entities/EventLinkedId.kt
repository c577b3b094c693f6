/*
 * Pairs a text value with a source system and that system's id.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventLinkedId {
    val text: String
    val sourceSystem: String
    val sourceSystemId: String
}
