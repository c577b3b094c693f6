/*
 * Exposes KeyModule's class-name string to Dagger as a Factory<String>, through one shared factory
 * object because it holds no state.
 */
package com.cysanix.football.burnley.matches;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null, which keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(MatchesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final MatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
