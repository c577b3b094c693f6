/*
 * Payload-free event delivered to the main activity, carrying nothing beyond its type.
 */
package com.cysanix.football.burnley.navigation

data object NotificationsSettingsEvent : MainActivityNavigationEvent
