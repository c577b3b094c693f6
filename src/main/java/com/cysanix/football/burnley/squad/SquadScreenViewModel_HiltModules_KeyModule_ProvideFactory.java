/*
 * Exposes the SquadScreenViewModel key string from KeyModule as a stateless Dagger Factory, so one
 * shared instance serves every caller.
 */
package com.cysanix.football.burnley.squad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquadScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquadScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null; with the literal returned
   * there it always passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SquadScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder on first access from create, so the single instance is built
   * lazily and only once, without locking.
   */
  private static final class InstanceHolder {
    private static final SquadScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
