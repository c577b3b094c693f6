/*
 * Supplies the detail view model's key string to Dagger through one shared factory instance. Both
 * get() and the static provide() delegate to KeyModule.provide() and null-check the result.
 */
package com.cysanix.football.burnley.ticketing.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketingDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final TicketingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
