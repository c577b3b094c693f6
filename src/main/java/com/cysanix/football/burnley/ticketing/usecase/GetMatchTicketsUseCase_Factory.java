/*
 * Builds GetMatchTicketsUseCase objects for Dagger by taking a TicketsDataSource from the stored
 * provider and passing it to the constructor through newInstance().
 */
package com.cysanix.football.burnley.ticketing.usecase;

import com.cysanix.ticketing.core.domain.TicketsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMatchTicketsUseCase_Factory implements Factory<GetMatchTicketsUseCase> {
  private final Provider<TicketsDataSource> ticketsDataSourceProvider;

  public GetMatchTicketsUseCase_Factory(Provider<TicketsDataSource> ticketsDataSourceProvider) {
    this.ticketsDataSourceProvider = ticketsDataSourceProvider;
  }

  @Override
  public GetMatchTicketsUseCase get() {
    // The provider is queried on every call rather than once at construction, and newInstance()
    // always uses new, so each get() returns a separate use case.
    return newInstance(ticketsDataSourceProvider.get());
  }

  public static GetMatchTicketsUseCase_Factory create(
      Provider<TicketsDataSource> ticketsDataSourceProvider) {
    return new GetMatchTicketsUseCase_Factory(ticketsDataSourceProvider);
  }

  public static GetMatchTicketsUseCase newInstance(TicketsDataSource ticketsDataSource) {
    return new GetMatchTicketsUseCase(ticketsDataSource);
  }
}
