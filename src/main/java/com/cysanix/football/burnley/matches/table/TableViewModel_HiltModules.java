/*
 * Registers TableViewModel for Hilt lookup. KeyModule contributes the class name to a string set,
 * and BindsModule maps the same string to the view model; the two literals must match, or the key
 * has no view model behind it.
 */
package com.cysanix.football.burnley.matches.table;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TableViewModel_HiltModules {
  private TableViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.matches.table.TableViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.matches.table.TableViewModel")
    public abstract ViewModel binds(TableViewModel viewModel);
  }
}
