/*
 * Supplies SquadStatsViewModel instances to Dagger; the view model has no dependencies, so the
 * factory holds no state and create() hands out one shared instance.
 */
package com.cysanix.football.burnley.squad.stats;

import dagger.internal.Factory;

public final class SquadStatsViewModel_Factory implements Factory<SquadStatsViewModel> {
  @Override
  public SquadStatsViewModel get() {
    // Each call constructs a fresh view model; nothing is cached between calls.
    return newInstance();
  }

  public static SquadStatsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SquadStatsViewModel newInstance() {
    return new SquadStatsViewModel();
  }

  /**
   * The JVM initializes this holder class only on first access to INSTANCE, which delays creating
   * the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SquadStatsViewModel_Factory INSTANCE = new SquadStatsViewModel_Factory();
  }
}
