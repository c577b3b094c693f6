/*
 * Describes a broadcaster of an event, with a global flag, optional countries and linked ids.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventBroadcasters {
    val id: String
    val clientId: String
    val name: String
    val isGlobal: Boolean
    val countries: List<String>?
    val logoUrl: String?
    val linkedIds: List<EventLinkedId>?
}
