/*
 * Sealed branch of onboarding events that stay inside the onboarding screens' own navigation.
 */
package com.cysanix.football.burnley.navigation

sealed interface OnboardingScreenNavigationEvent : OnboardingNavigationEvent
