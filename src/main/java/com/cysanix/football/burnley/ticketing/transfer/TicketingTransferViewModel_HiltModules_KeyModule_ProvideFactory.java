/*
 * Supplies the TicketingTransferViewModel key string as a Dagger Factory. get() and the static
 * provide() both return KeyModule.provide() after a null check, and create() hands back one shared
 * instance.
 */
package com.cysanix.football.burnley.ticketing.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketingTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketingTransferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketingTransferViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final TicketingTransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketingTransferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
