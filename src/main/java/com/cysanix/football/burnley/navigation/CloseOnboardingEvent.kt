/*
 * Data-less singleton event in the onboarding activity's navigation hierarchy.
 */
package com.cysanix.football.burnley.navigation

data object CloseOnboardingEvent : OnboardingActivityNavigationEvent
