/*
 * Registers TeamStatsViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * multibound set of strings, and BindsModule puts the view model into a string-keyed ViewModel map
 * under the same name.
 */
package com.cysanix.football.burnley.squad.stats.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamStatsViewModel_HiltModules {
  private TeamStatsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to equal the KeyModule string character for character, or the set and map
     * entries would refer to different names.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.squad.stats.team.TeamStatsViewModel")
    public abstract ViewModel binds(TeamStatsViewModel vm);
  }
}
