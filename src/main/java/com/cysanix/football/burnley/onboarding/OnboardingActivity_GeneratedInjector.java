/*
 * Declares the single method Hilt's component uses to inject an OnboardingActivity.
 */
package com.cysanix.football.burnley.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
