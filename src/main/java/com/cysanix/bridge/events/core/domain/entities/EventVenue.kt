/*
 * Describes where an event is held; the address parts, linked ids and sports list are all
 * optional.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventVenue {
    val id: String
    val clientId: String
    val name: String
    val address: String?
    val city: String?
    val postcode: String?
    val country: String?
    val linkedIds: List<EventLinkedId>?
    val sports: List<String>?
}
