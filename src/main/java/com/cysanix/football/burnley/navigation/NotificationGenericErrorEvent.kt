/*
 * Payload-free activity-level event; equality and toString come from it being a data object.
 */
package com.cysanix.football.burnley.navigation

data object NotificationGenericErrorEvent : MainActivityNavigationEvent
