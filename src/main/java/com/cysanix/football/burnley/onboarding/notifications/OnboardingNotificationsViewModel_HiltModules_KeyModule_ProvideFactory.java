/*
 * Exposes the notifications view model's key as a Dagger Factory of String, wrapping
 * KeyModule.provide() in a null check and sharing one factory instance.
 */
package com.cysanix.football.burnley.onboarding.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null; here that method
    // returns a literal, so it never throws.
    return Preconditions.checkNotNullFromProvides(OnboardingNotificationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OnboardingNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
