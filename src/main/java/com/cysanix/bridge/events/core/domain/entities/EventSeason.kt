/*
 * Describes a season whose start and end dates are kept as strings, with optional sport.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventSeason {
    val id: String
    val clientId: String
    val name: String
    val startDate: String
    val endDate: String
    val sport: String?
    val linkedIds: List<EventLinkedId>?
}
