/*
 * Parameterless singleton main-screen event; being a data object, its toString gives its name.
 */
package com.cysanix.football.burnley.navigation

data object RedeemTicketScreenEvent : MainScreenNavigationEvent
