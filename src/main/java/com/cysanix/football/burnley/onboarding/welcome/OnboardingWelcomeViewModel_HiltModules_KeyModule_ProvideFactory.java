/*
 * Serves the welcome view model's key string as a Dagger Factory; get() and provide() both return
 * KeyModule's literal after a null check.
 */
package com.cysanix.football.burnley.onboarding.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingWelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingWelcomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches InstanceHolder, so all callers share this
     * instance.
     */
    private static final OnboardingWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
