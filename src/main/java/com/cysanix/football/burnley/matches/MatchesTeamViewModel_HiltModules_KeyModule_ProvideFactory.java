/*
 * Exposes KeyModule's class-name string to Dagger as a Factory<String>, using one shared factory
 * object because it carries no state.
 */
package com.cysanix.football.burnley.matches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchesTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchesTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws NullPointerException here, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(MatchesTeamViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create() call, so the JVM builds INSTANCE lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final MatchesTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchesTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
