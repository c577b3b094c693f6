/*
 * Exposes the ResultsViewModel key string as a Factory. provide calls KeyModule.provide and
 * rejects a null result with a NullPointerException. create returns one shared instance that
 * InstanceHolder builds on first use; one instance is enough because the factory holds no state.
 */
package com.cysanix.football.burnley.matches.results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResultsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
