/*
 * Registers ResultsViewModel for Hilt view model lookup. KeyModule adds the fully qualified class
 * name to a set of string keys, and BindsModule puts the view model into a map under that same
 * string, so renaming or moving the class means changing both strings together.
 */
package com.cysanix.football.burnley.matches.results;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResultsViewModel_HiltModules {
  private ResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.matches.results.ResultsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.matches.results.ResultsViewModel")
    public abstract ViewModel binds(ResultsViewModel viewModel);
  }
}
