/*
 * Supplies the TicketingListViewModel key string as a Dagger Factory. get() and the static
 * provide() both return KeyModule.provide() after a null check, and create() hands back one shared
 * instance.
 */
package com.cysanix.football.burnley.ticketing.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketingListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketingListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketingListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final TicketingListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketingListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
