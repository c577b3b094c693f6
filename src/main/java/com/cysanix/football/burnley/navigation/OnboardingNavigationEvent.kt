/*
 * Sealed root for onboarding events, split into activity-level and screen-level branches below it.
 */
package com.cysanix.football.burnley.navigation

sealed interface OnboardingNavigationEvent : NavigationEvent
