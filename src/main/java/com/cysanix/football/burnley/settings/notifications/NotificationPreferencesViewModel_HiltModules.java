/*
 * Lets Hilt find NotificationPreferencesViewModel. KeyModule contributes the class's fully
 * qualified name to a string set, and BindsModule maps that same name to the view model inside a
 * ViewModel map.
 */
package com.cysanix.football.burnley.settings.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationPreferencesViewModel_HiltModules {
  private NotificationPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must stay identical to the string KeyModule.provide() returns, since both name
     * this class.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.settings.notifications.NotificationPreferencesViewModel")
    public abstract ViewModel binds(NotificationPreferencesViewModel vm);
  }
}
