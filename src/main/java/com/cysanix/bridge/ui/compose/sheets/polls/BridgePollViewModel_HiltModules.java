/*
 * Registers the poll view model with Hilt under its fully qualified class name. BindsModule puts
 * the instance into the ViewModel map keyed by that name, and KeyModule adds the same string to a
 * set.
 */
package com.cysanix.bridge.ui.compose.sheets.polls;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BridgePollViewModel_HiltModules {
  private BridgePollViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel")
    public abstract ViewModel binds(BridgePollViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel";
    }
  }
}
