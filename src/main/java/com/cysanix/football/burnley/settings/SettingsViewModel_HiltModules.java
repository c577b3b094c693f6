/*
 * Registers SettingsViewModel with Hilt's view model lookup through two modules. KeyModule adds
 * the class's fully qualified name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map under that same name.
 */
package com.cysanix.football.burnley.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.settings.SettingsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to equal the string KeyModule returns, because both are the class name that
     * identifies SettingsViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
