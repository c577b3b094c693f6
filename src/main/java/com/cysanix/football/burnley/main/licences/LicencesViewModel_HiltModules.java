/*
 * Registers LicencesViewModel in two parts: BindsModule puts it in a ViewModel map under its
 * class-name string, and KeyModule adds the same string to a key set.
 */
package com.cysanix.football.burnley.main.licences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LicencesViewModel_HiltModules {
  private LicencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.main.licences.LicencesViewModel")
    public abstract ViewModel binds(LicencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so this set entry and that map entry
      // share one key.
      return "com.cysanix.football.burnley.main.licences.LicencesViewModel";
    }
  }
}
