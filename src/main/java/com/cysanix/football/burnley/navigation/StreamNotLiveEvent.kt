/*
 * Field-less data object in the MainActivityNavigationEvent family.
 */
package com.cysanix.football.burnley.navigation

data object StreamNotLiveEvent : MainActivityNavigationEvent
