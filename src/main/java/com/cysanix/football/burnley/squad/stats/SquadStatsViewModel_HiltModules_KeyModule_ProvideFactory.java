/*
 * Exposes KeyModule.provide as a Dagger Factory so the class-name key can be added to the
 * multibound set; create() hands out one stateless instance shared by all its callers.
 */
package com.cysanix.football.burnley.squad.stats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquadStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquadStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; a string
    // literal is never null, so this check always passes here.
    return Preconditions.checkNotNullFromProvides(SquadStatsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SquadStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
