/*
 * Registers TicketingDetailViewModel with Hilt under its fully qualified class name. KeyModule
 * puts the name into a set of strings, and BindsModule maps that same name to the view model typed
 * as ViewModel. The two string literals must stay identical, so that the name in the set leads to
 * the map entry.
 */
package com.cysanix.football.burnley.ticketing.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketingDetailViewModel_HiltModules {
  private TicketingDetailViewModel_HiltModules() {
  }

  /**
   * Contributes the ViewModel's qualified class name to the set of ViewModel keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.ticketing.detail.TicketingDetailViewModel")
    public abstract ViewModel binds(TicketingDetailViewModel vm);
  }
}
