/*
 * Dagger factory that builds a Navigator from a CoroutineDispatchers value reached through a
 * Provider. Each get call asks the provider afresh and constructs a new Navigator.
 */
package com.cysanix.football.burnley.navigation;

import com.belralin.icutils.utils.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public Navigator_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public Navigator get() {
    // The dispatchers are fetched when get runs, not when the factory is built, so each Navigator
    // gets whatever the provider returns at that moment.
    return newInstance(coroutineDispatchersProvider.get());
  }

  public static Navigator_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new Navigator_Factory(coroutineDispatchersProvider);
  }

  public static Navigator newInstance(CoroutineDispatchers coroutineDispatchers) {
    return new Navigator(coroutineDispatchers);
  }
}
