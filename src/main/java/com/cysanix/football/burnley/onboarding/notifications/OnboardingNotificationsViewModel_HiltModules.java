/*
 * Registers OnboardingNotificationsViewModel with Hilt: KeyModule adds the class's fully qualified
 * name to a string set, and BindsModule binds the view model into a ViewModel map under the same
 * name.
 */
package com.cysanix.football.burnley.onboarding.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingNotificationsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; it only groups the
   * two modules.
   */
  private OnboardingNotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must match KeyModule's string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.onboarding.notifications.OnboardingNotificationsViewModel")
    public abstract ViewModel binds(OnboardingNotificationsViewModel vm);
  }
}
