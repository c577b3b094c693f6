/*
 * Singleton marker event with no fields in the MainActivityNavigationEvent family.
 */
package com.cysanix.football.burnley.navigation

data object StopStreamAudioEvent : MainActivityNavigationEvent
