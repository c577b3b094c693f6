/*
 * Registers PlayerProfileViewModel with Hilt's view model lookup through two Dagger modules that
 * share one string key: BindsModule maps that key to the injected instance, and KeyModule adds the
 * same key to a set.
 */
package com.cysanix.football.burnley.squad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerProfileViewModel_HiltModules {
  private PlayerProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly, or the map entry and the key set fall out of
     * step.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.squad.PlayerProfileViewModel")
    public abstract ViewModel binds(PlayerProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.squad.PlayerProfileViewModel";
    }
  }
}
