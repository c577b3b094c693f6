/*
 * Registers BridgeArticleViewModel for Hilt's view-model lookup. BindsModule puts the instance
 * into a map of ViewModel entries keyed by the class's full name, and KeyModule adds that same
 * name to a set of keys.
 */
package com.cysanix.football.burnley.bridge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BridgeArticleViewModel_HiltModules {
  private BridgeArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.bridge.BridgeArticleViewModel")
    public abstract ViewModel binds(BridgeArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey text exactly, or the key in the set will not find its map entry.
      return "com.cysanix.football.burnley.bridge.BridgeArticleViewModel";
    }
  }
}
