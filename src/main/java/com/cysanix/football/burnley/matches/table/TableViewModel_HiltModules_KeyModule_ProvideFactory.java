/*
 * Supplies the TableViewModel key string as a Factory. provide forwards to KeyModule.provide and
 * throws NullPointerException if that returns null. create always hands back the single stateless
 * instance created lazily inside InstanceHolder.
 */
package com.cysanix.football.burnley.matches.table;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TableViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
