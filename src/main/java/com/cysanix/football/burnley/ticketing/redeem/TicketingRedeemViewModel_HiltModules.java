/*
 * Registers TicketingRedeemViewModel with Hilt through two Dagger modules. BindsModule maps it as
 * a ViewModel under its fully qualified class name, and KeyModule adds that same name to a string
 * set.
 */
package com.cysanix.football.burnley.ticketing.redeem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TicketingRedeemViewModel_HiltModules {
  private TicketingRedeemViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel")
    public abstract ViewModel binds(TicketingRedeemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to BindsModule's StringKey so both entries name the same view model.
      return "com.cysanix.football.burnley.ticketing.redeem.TicketingRedeemViewModel";
    }
  }
}
