package com.cysanix.bridge.events.core.domain.entities

/** Which events to ask for by their state; query is the value the events API filters on. */
sealed class StatusGroup(val query: String) {
    object Fixtures : StatusGroup("Fixtures")
    object Live : StatusGroup("Live")
    object Results : StatusGroup("Results")
}
