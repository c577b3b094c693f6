/*
 * Exposes KeyModule.provide as a Dagger factory for the view model's key string. Every create call
 * returns the one instance held by InstanceHolder, which the JVM initialises lazily on first
 * access, and provide fails through checkNotNullFromProvides if the module method returns null.
 */
package com.cysanix.football.burnley.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveAudioBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveAudioBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LiveAudioBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LiveAudioBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveAudioBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
