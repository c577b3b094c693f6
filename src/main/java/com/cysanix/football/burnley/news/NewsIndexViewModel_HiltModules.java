/*
 * Registers NewsIndexViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a String-keyed map of ViewModel, and KeyModule adds a String to a set. The
 * two literals are the same text, so the set entry names the map key.
 */
package com.cysanix.football.burnley.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsIndexViewModel_HiltModules {
  private NewsIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.news.NewsIndexViewModel")
    public abstract ViewModel binds(NewsIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      return "com.cysanix.football.burnley.news.NewsIndexViewModel";
    }
  }
}
