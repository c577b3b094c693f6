/*
 * Names a type of event by its id, client id and name.
 */
package com.cysanix.bridge.events.core.domain.entities

interface EventType {
    val id: String
    val clientId: String
    val name: String
}
