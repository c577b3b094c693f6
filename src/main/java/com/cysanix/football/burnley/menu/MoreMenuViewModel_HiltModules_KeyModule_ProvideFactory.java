/*
 * Supplies the String key of MoreMenuViewModel, read from its KeyModule, and get and provide both
 * return that same value.
 */
package com.cysanix.football.burnley.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one lazily made instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide gives null, so
    // no caller ever receives null.
    return Preconditions.checkNotNullFromProvides(MoreMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
