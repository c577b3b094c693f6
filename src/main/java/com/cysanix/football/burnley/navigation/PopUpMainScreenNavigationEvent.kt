package com.cysanix.football.burnley.navigation

/**
 * An event that signals that we want to perform a particular [MainScreenNavigationEvent],
 * but also pop up to another one
 */
interface PopUpMainScreenNavigationEvent : MainScreenNavigationEvent {
    /**
     * Nullable, so an implementation can perform its event without naming a target to pop up to.
     */
    val popUpToEvent: MainScreenNavigationEvent?
}
