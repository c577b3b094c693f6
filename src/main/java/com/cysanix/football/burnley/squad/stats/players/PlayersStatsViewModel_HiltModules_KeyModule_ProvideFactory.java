/*
 * Wraps KeyModule.provide in a Dagger Factory so the PlayersStatsViewModel class name can be added
 * to the multibound key set; create() returns one stateless instance shared by every caller.
 */
package com.cysanix.football.burnley.squad.stats.players;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayersStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayersStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result would throw NullPointerException, but the module returns a constant literal,
    // so this never happens.
    return Preconditions.checkNotNullFromProvides(PlayersStatsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayersStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayersStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
