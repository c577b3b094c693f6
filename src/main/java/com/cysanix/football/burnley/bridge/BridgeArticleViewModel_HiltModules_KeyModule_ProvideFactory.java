/*
 * Serves the view model's key string through Dagger's Factory interface, always handing out one
 * shared factory object. The provide() method delegates to KeyModule and rejects a null result.
 */
package com.cysanix.football.burnley.bridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BridgeArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BridgeArticleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs only once, so every call to create() returns the same object, and
   * that object is built only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final BridgeArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
