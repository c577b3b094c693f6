/*
 * Registers MainViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a string set, and BindsModule places the view model in a ViewModel map under
 * that same key, so the two strings must match exactly.
 */
package com.cysanix.football.burnley.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.main.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel viewModel);
  }
}
