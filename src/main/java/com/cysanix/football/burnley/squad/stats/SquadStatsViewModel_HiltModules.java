/*
 * Registers SquadStatsViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * multibound set of strings, and BindsModule puts the view model into a string-keyed ViewModel map
 * under that same name.
 */
package com.cysanix.football.burnley.squad.stats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SquadStatsViewModel_HiltModules {
  private SquadStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.squad.stats.SquadStatsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay equal to the string KeyModule returns, so the set entry and the map
     * entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.squad.stats.SquadStatsViewModel")
    public abstract ViewModel binds(SquadStatsViewModel vm);
  }
}
