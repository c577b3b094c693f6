/*
 * Data-less singleton routed as a main-screen navigation event.
 */
package com.cysanix.football.burnley.navigation

data object LicencesNavigationEvent : MainScreenNavigationEvent
