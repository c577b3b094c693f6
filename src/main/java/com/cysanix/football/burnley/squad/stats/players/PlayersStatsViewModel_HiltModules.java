/*
 * Registers PlayersStatsViewModel with Hilt through two modules: KeyModule contributes the fully
 * qualified class name to a multibound string set, and BindsModule binds the view model into a
 * string-keyed ViewModel map under that name.
 */
package com.cysanix.football.burnley.squad.stats.players;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayersStatsViewModel_HiltModules {
  private PlayersStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.squad.stats.players.PlayersStatsViewModel")
    public abstract ViewModel binds(PlayersStatsViewModel vm);
  }
}
