/*
 * Supplies KeyModule's live blog class-name string to Dagger. create() always returns a single
 * instance, made when InstanceHolder first loads, and provide() throws if the module method gives
 * null.
 */
package com.cysanix.bridge.ui.compose.sheets.liveblog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeLiveBlogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BridgeLiveBlogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BridgeLiveBlogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BridgeLiveBlogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeLiveBlogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
