/*
 * Registers SplashViewModel for Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a string set, and BindsModule binds the view model into a ViewModel map under
 * the same name.
 */
package com.cysanix.football.burnley.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.splash.SplashViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must match the KeyModule string exactly, since both name this class.
     */
    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
