/*
 * Sealed branch of onboarding events that the activity, not an onboarding screen, must handle.
 */
package com.cysanix.football.burnley.navigation

sealed interface OnboardingActivityNavigationEvent : OnboardingNavigationEvent
