/*
 * Builds the live blog view model for Dagger from its only dependency, the coroutine dispatchers.
 * get() pulls the dispatchers from the provider on each call and hands them to newInstance, so
 * every get() returns a new view model.
 */
package com.cysanix.bridge.ui.compose.sheets.liveblog;

import com.belralin.icutils.utils.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeLiveBlogViewModel_Factory implements Factory<BridgeLiveBlogViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public BridgeLiveBlogViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BridgeLiveBlogViewModel get() {
    return newInstance(dispatchersProvider.get());
  }

  public static BridgeLiveBlogViewModel_Factory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new BridgeLiveBlogViewModel_Factory(dispatchersProvider);
  }

  public static BridgeLiveBlogViewModel newInstance(CoroutineDispatchers dispatchers) {
    return new BridgeLiveBlogViewModel(dispatchers);
  }
}
