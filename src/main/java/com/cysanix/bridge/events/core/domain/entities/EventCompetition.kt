/*
 * Describes an event's competition; squadType here is a plain string, not SquadType.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventCompetition {
    val id: String
    val clientId: String
    val name: String
    val sport: String?
    val logoUrl: String?
    val squadType: String?
    val linkedIds: List<EventLinkedId>?
}
