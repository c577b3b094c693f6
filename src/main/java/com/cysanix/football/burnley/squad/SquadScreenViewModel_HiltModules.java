/*
 * Registers SquadScreenViewModel for Hilt's view model lookup. BindsModule maps its fully
 * qualified class name to the injected instance, and KeyModule adds that same name to a key set.
 */
package com.cysanix.football.burnley.squad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SquadScreenViewModel_HiltModules {
  private SquadScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must stay identical to KeyModule's string, since the map and the key set are matched by this
     * value.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.squad.SquadScreenViewModel")
    public abstract ViewModel binds(SquadScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.squad.SquadScreenViewModel";
    }
  }
}
