/*
 * Payload-free onboarding event that moves between onboarding screens rather than to the activity.
 */
package com.cysanix.football.burnley.navigation

data object OnboardingLocationEvent : OnboardingScreenNavigationEvent
