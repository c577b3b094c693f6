/*
 * Supplies PlayerStatsViewModel instances to Dagger; the ViewModel has no dependencies, so one
 * shared factory builds each instance directly.
 */
package com.cysanix.football.burnley.matchcentre.stats;

import dagger.internal.Factory;

public final class PlayerStatsViewModel_Factory implements Factory<PlayerStatsViewModel> {
  @Override
  public PlayerStatsViewModel get() {
    // Builds a new ViewModel on every call and caches nothing.
    return newInstance();
  }

  public static PlayerStatsViewModel_Factory create() {
    // The factory holds no state, so every caller receives the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static PlayerStatsViewModel newInstance() {
    return new PlayerStatsViewModel();
  }

  private static final class InstanceHolder {
    private static final PlayerStatsViewModel_Factory INSTANCE = new PlayerStatsViewModel_Factory();
  }
}
