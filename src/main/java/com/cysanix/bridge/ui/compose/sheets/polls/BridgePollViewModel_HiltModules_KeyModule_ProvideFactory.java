/*
 * Hands KeyModule's poll class-name string to Dagger. create() always returns the one instance,
 * made when InstanceHolder first loads, and provide() throws if the module method returns null.
 */
package com.cysanix.bridge.ui.compose.sheets.polls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgePollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BridgePollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BridgePollViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BridgePollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgePollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
