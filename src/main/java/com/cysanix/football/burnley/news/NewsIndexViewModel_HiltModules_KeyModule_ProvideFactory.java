/*
 * Dagger factory that exposes KeyModule.provide as a Factory of String. create returns one shared
 * instance, which the nested holder class creates on first use. provide passes the key through
 * checkNotNullFromProvides, which rejects a null result.
 */
package com.cysanix.football.burnley.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsIndexViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewsIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
