/*
 * Describes a team in an event, with optional abbreviation, sport, crest URL and linked ids.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventTeam {
    val id: String
    val clientId: String
    val abbreviation: String?
    val name: String
    val sport: String?
    val crestUrl: String?
    val linkedIds: List<EventLinkedId>?
}
