/*
 * Registers SquadsViewModel for Hilt's view model lookup. BindsModule maps its fully qualified
 * class name to the injected instance, and KeyModule adds that same name to a set of keys.
 */
package com.cysanix.football.burnley.squad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SquadsViewModel_HiltModules {
  private SquadsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must stay identical to KeyModule's string so that the key set and the map agree.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.squad.SquadsViewModel")
    public abstract ViewModel binds(SquadsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.squad.SquadsViewModel";
    }
  }
}
