/*
 * Wraps KeyModule's SquadsViewModel key string as a Dagger Factory shared through the lazily
 * initialised InstanceHolder. provide rejects a null result from the module, which cannot happen
 * with the returned literal.
 */
package com.cysanix.football.burnley.squad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquadsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SquadsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SquadsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquadsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
