/*
 * Dagger factory for the KeyModule class-name string; the instance get() and the static provide()
 * both return it after a non-null check.
 */
package com.cysanix.football.burnley.videos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideosIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideosIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The wrapped method returns a string literal, so the null check always passes here.
    return Preconditions.checkNotNullFromProvides(VideosIndexViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call, so every caller shares one
     * instance without locking.
     */
    private static final VideosIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideosIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
