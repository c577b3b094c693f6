/*
 * Supplies the String key of PlayerProfileViewModel from its KeyModule, and the factory holds no
 * state.
 */
package com.cysanix.football.burnley.squad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, made when the holder class is first loaded by this call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(PlayerProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
