/*
 * Hands KeyModule's class-name string to Dagger as a Factory. create() always returns the one
 * instance, which is built when InstanceHolder is first loaded, and provide() throws if the module
 * method returns null.
 */
package com.cysanix.bridge.ui.compose.sheets.forms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BridgeFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BridgeFormViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BridgeFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
