/*
 * Builds the application-wide coroutine scope from the dispatchers bundle: get() pulls the
 * dispatchers from the injected provider and passes them to the shared AppModule, whose result is
 * checked for null before it is returned.
 */
package com.cysanix.football.burnley.di;

import com.belralin.icutils.utils.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Queried again on every get(), so the scope is built with whatever dispatchers this provider
   * yields at that moment.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public AppModule_ProvideApplicationCoroutineScopeFactory(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationCoroutineScope(dispatchersProvider.get());
  }

  /**
   * Unlike the factories without dependencies, each call creates a new factory wrapping the given
   * provider.
   */
  public static AppModule_ProvideApplicationCoroutineScopeFactory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new AppModule_ProvideApplicationCoroutineScopeFactory(dispatchersProvider);
  }

  public static CoroutineScope provideApplicationCoroutineScope(CoroutineDispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationCoroutineScope(dispatchers));
  }
}
