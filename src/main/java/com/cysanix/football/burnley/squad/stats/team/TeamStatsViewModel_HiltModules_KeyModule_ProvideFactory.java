/*
 * Presents KeyModule.provide as a Dagger Factory so the TeamStatsViewModel class name reaches the
 * multibound key set; a single stateless instance, created lazily by the holder class, is returned
 * by create().
 */
package com.cysanix.football.burnley.squad.stats.team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Guards against a null from the module by throwing NullPointerException; the returned literal
    // makes that impossible here.
    return Preconditions.checkNotNullFromProvides(TeamStatsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
