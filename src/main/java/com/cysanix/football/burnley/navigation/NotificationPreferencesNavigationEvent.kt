/*
 * Payload-free event routed within the main screen rather than to the activity.
 */
package com.cysanix.football.burnley.navigation

data object NotificationPreferencesNavigationEvent : MainScreenNavigationEvent
