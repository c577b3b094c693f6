/*
 * Builds a BroadcastersRepository from a BroadcastersService and a CoroutineDispatchers value.
 * Each get() call reads both providers again and calls the constructor. The create() method stores
 * the providers for later calls, while newInstance() builds at once from values already in hand.
 */
package com.cysanix.football.burnley.broadcasters.data;

import com.belralin.icutils.utils.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastersRepository_Factory implements Factory<BroadcastersRepository> {
  private final Provider<BroadcastersService> serviceProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public BroadcastersRepository_Factory(Provider<BroadcastersService> serviceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BroadcastersRepository get() {
    // The service is read before the dispatchers, matching the repository constructor's parameter
    // order. Every call makes a new repository, so any sharing of one instance has to come from
    // scoping set up elsewhere.
    return newInstance(serviceProvider.get(), dispatchersProvider.get());
  }

  public static BroadcastersRepository_Factory create(
      Provider<BroadcastersService> serviceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new BroadcastersRepository_Factory(serviceProvider, dispatchersProvider);
  }

  public static BroadcastersRepository newInstance(BroadcastersService service,
      CoroutineDispatchers dispatchers) {
    return new BroadcastersRepository(service, dispatchers);
  }
}
