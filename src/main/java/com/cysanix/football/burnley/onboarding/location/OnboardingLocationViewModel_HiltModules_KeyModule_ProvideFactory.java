/*
 * Supplies the location view model's key string as a Dagger Factory of String, reading it from
 * KeyModule.provide() behind a null check.
 */
package com.cysanix.football.burnley.onboarding.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // KeyModule.provide() returns a string literal, which is never null, so this check always
    // passes.
    return Preconditions.checkNotNullFromProvides(OnboardingLocationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when create() first touches this class, and every
   * caller then shares it.
   */
  private static final class InstanceHolder {
    private static final OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
