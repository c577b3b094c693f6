/*
 * Exposes KeyModule's class-name string to Dagger as a Factory<String>, through a single shared
 * factory instance because it holds no state.
 */
package com.cysanix.football.burnley.matchcentre.stats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so a null key never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(PlayerStatsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create() call, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final PlayerStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerStatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
