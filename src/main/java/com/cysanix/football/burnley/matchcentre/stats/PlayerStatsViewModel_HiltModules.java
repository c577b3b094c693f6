/*
 * Registers PlayerStatsViewModel with Hilt's ViewModel multibindings. BindsModule puts the
 * instance into a String-keyed ViewModel map, and KeyModule adds the same fully qualified class
 * name to a String set.
 */
package com.cysanix.football.burnley.matchcentre.stats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerStatsViewModel_HiltModules {
  private PlayerStatsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel")
    public abstract ViewModel binds(PlayerStatsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.matchcentre.stats.PlayerStatsViewModel";
    }
  }
}
