/*
 * Registers OnboardingLocationViewModel with Hilt through two modules that share one key:
 * KeyModule contributes the fully qualified class name to a string set, and BindsModule maps that
 * name to the view model as a ViewModel.
 */
package com.cysanix.football.burnley.onboarding.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingLocationViewModel_HiltModules {
  private OnboardingLocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep the StringKey below equal to KeyModule's string, or the set entry and the map entry
     * stop naming the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.onboarding.location.OnboardingLocationViewModel")
    public abstract ViewModel binds(OnboardingLocationViewModel vm);
  }
}
