/*
 * Payload-free event handled by the main activity rather than by a screen.
 */
package com.cysanix.football.burnley.navigation

data object NoNotificationPermissionsEvent : MainActivityNavigationEvent
