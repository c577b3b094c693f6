/*
 * Registers OnboardingWelcomeViewModel with Hilt: KeyModule contributes its fully qualified class
 * name to a string set, and BindsModule binds the view model into a ViewModel map keyed by that
 * same name.
 */
package com.cysanix.football.burnley.onboarding.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingWelcomeViewModel_HiltModules {
  private OnboardingWelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below and KeyModule's return value must remain the same string.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.onboarding.welcome.OnboardingWelcomeViewModel")
    public abstract ViewModel binds(OnboardingWelcomeViewModel vm);
  }
}
