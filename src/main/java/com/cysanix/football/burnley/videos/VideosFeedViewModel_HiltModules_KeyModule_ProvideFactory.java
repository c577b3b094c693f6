/*
 * Dagger factory for the KeyModule class-name string; the instance get() and the static provide()
 * both return it after a non-null check.
 */
package com.cysanix.football.burnley.videos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideosFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideosFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideosFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call, so every caller shares one
     * instance without locking.
     */
    private static final VideosFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideosFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
