/*
 * Sealed root of every navigation event, so subtypes must sit in this package and whens stay
 * exhaustive.
 */
package com.cysanix.football.burnley.navigation

sealed interface NavigationEvent
