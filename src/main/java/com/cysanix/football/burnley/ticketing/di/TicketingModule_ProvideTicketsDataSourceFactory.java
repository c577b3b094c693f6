/*
 * Hands Dagger the TicketsDataSource built by the TicketingModule object. The factory takes no
 * inputs, so one shared instance serves every request, and each get() calls the module method
 * again instead of caching its result.
 */
package com.cysanix.football.burnley.ticketing.di;

import com.cysanix.ticketing.core.domain.TicketsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketingModule_ProvideTicketsDataSourceFactory implements Factory<TicketsDataSource> {
  @Override
  public TicketsDataSource get() {
    return provideTicketsDataSource();
  }

  public static TicketingModule_ProvideTicketsDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketsDataSource provideTicketsDataSource() {
    // checkNotNullFromProvides throws if the module returns null, because this binding does not
    // accept null.
    return Preconditions.checkNotNullFromProvides(TicketingModule.INSTANCE.provideTicketsDataSource());
  }

  private static final class InstanceHolder {
    private static final TicketingModule_ProvideTicketsDataSourceFactory INSTANCE = new TicketingModule_ProvideTicketsDataSourceFactory();
  }
}
