/*
 * Payload-free onboarding event handled at activity level, outside the onboarding screen flow.
 */
package com.cysanix.football.burnley.navigation

data object OnboardingLoginEvent : OnboardingActivityNavigationEvent
