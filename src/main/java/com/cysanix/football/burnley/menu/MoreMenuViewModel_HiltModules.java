/*
 * Registers MoreMenuViewModel for Hilt view model lookup. KeyModule adds its class name to a set
 * of string keys, and BindsModule binds the view model into a map under the identical string, so
 * both literals change together when the class moves.
 */
package com.cysanix.football.burnley.menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreMenuViewModel_HiltModules {
  private MoreMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.menu.MoreMenuViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.menu.MoreMenuViewModel")
    public abstract ViewModel binds(MoreMenuViewModel viewModel);
  }
}
