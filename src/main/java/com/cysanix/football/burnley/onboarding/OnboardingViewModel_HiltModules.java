/*
 * Registers OnboardingViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, and BindsModule puts the view model into a ViewModel map under that same name.
 */
package com.cysanix.football.burnley.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.onboarding.OnboardingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must stay identical to the string KeyModule returns, so that both
     * entries name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }
}
