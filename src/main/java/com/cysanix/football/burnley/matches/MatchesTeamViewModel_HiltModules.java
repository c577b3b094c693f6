/*
 * Registers MatchesTeamViewModel with Hilt's ViewModel multibindings. BindsModule places the
 * instance in a String-keyed ViewModel map, and KeyModule contributes the identical class name to
 * a String set.
 */
package com.cysanix.football.burnley.matches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchesTeamViewModel_HiltModules {
  private MatchesTeamViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.matches.MatchesTeamViewModel")
    public abstract ViewModel binds(MatchesTeamViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.matches.MatchesTeamViewModel";
    }
  }
}
