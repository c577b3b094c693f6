/*
 * Closed set of event statuses grouped by sport. Rugby and Football are sealed subclasses, so a
 * when over EventStatus, or over either group, can be checked for exhaustiveness.
 */
package com.cysanix.bridge.events.core.domain.entities

sealed class EventStatus {
    sealed class Rugby : EventStatus() {
        object Fixture : Rugby()
        object InPlay : Rugby()
        object Result : Rugby()
    }
    /**
     * Declared outside the Rugby block but extending Rugby, so both match is Rugby and never is
     * Football.
     */
    object Postponed : Rugby()
    object Abandoned : Rugby()

    sealed class Football : EventStatus() {
        object PreMatch : Football()
        object FirstHalf : Football()
        object SecondHalf : Football()
        object HalfTime : Football()
        object FullTime : Football()
        object ExtraTimeFirstHalf : Football()
        object ExtraTimeHalfTime : Football()
        object ExtraTimeSecondHalf : Football()
        object ExtraTime : Football()
        object PenaltyShootout : Football()
    }
}
