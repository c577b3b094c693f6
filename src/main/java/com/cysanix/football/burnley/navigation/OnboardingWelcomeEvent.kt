/*
 * Payload-free onboarding event naming a destination within the onboarding screen flow.
 */
package com.cysanix.football.burnley.navigation

data object OnboardingWelcomeEvent : OnboardingScreenNavigationEvent
