/*
 * Builds the poll view model for Dagger from four providers: the dispatchers, the bridge data
 * source, the load-poll use case and the analytics use case. get() resolves each provider at call
 * time and passes the results to newInstance in the constructor's order, so each get() makes a new
 * view model. create() and newInstance let other code build the factory or the view model
 * directly.
 */
package com.cysanix.bridge.ui.compose.sheets.polls;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.analytics.core.domain.usecase.SendAnalyticsEventsUseCase;
import com.cysanix.bridge.core.domain.BridgeDataSource;
import com.cysanix.bridge.core.usecase.LoadPollBlockUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgePollViewModel_Factory implements Factory<BridgePollViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BridgeDataSource> bridgeDataSourceProvider;

  private final Provider<LoadPollBlockUseCase> loadPollBlockUseCaseProvider;

  private final Provider<SendAnalyticsEventsUseCase> sendAnalyticsEventsUseCaseProvider;

  public BridgePollViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BridgeDataSource> bridgeDataSourceProvider, Provider<LoadPollBlockUseCase> loadPollBlockUseCaseProvider, Provider<SendAnalyticsEventsUseCase> sendAnalyticsEventsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.bridgeDataSourceProvider = bridgeDataSourceProvider;
    this.loadPollBlockUseCaseProvider = loadPollBlockUseCaseProvider;
    this.sendAnalyticsEventsUseCaseProvider = sendAnalyticsEventsUseCaseProvider;
  }

  /**
   * Provider.get() runs here and not in the constructor, so the dependencies are made or fetched
   * only when a view model is needed.
   */
  @Override
  public BridgePollViewModel get() {
    return newInstance(dispatchersProvider.get(), bridgeDataSourceProvider.get(), loadPollBlockUseCaseProvider.get(), sendAnalyticsEventsUseCaseProvider.get());
  }

  public static BridgePollViewModel_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<BridgeDataSource> bridgeDataSourceProvider, Provider<LoadPollBlockUseCase> loadPollBlockUseCaseProvider, Provider<SendAnalyticsEventsUseCase> sendAnalyticsEventsUseCaseProvider) {
    return new BridgePollViewModel_Factory(dispatchersProvider, bridgeDataSourceProvider, loadPollBlockUseCaseProvider, sendAnalyticsEventsUseCaseProvider);
  }

  public static BridgePollViewModel newInstance(CoroutineDispatchers dispatchers, BridgeDataSource bridgeDataSource, LoadPollBlockUseCase loadPollBlockUseCase, SendAnalyticsEventsUseCase sendAnalyticsEventsUseCase) {
    return new BridgePollViewModel(dispatchers, bridgeDataSource, loadPollBlockUseCase, sendAnalyticsEventsUseCase);
  }
}
