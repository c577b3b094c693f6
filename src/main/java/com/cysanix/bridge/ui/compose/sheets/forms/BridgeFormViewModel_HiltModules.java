/*
 * Registers a view model with Hilt under its fully qualified class name. BindsModule puts the
 * instance into the map of ViewModel bindings with that name as its key, and KeyModule adds the
 * same name to a set of strings.
 */
package com.cysanix.bridge.ui.compose.sheets.forms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BridgeFormViewModel_HiltModules {
  private BridgeFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel")
    public abstract ViewModel binds(BridgeFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel";
    }
  }
}
