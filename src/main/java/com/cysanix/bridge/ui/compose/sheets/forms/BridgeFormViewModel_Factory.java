/*
 * Builds BridgeFormViewModel for Dagger from three providers: coroutine dispatchers, the
 * form-block loading use case and the analytics sending use case. Each get call asks every
 * provider for a value, in that order, and passes them to the view model's constructor through
 * newInstance. The static create only wraps the providers, so nothing is resolved until get runs.
 */
package com.cysanix.bridge.ui.compose.sheets.forms;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.analytics.core.domain.usecase.SendAnalyticsEventsUseCase;
import com.cysanix.bridge.core.usecase.LoadFormBlockUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeFormViewModel_Factory implements Factory<BridgeFormViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<LoadFormBlockUseCase> loadFormBlockUseCaseProvider;

  private final Provider<SendAnalyticsEventsUseCase> sendAnalyticsEventsUseCaseProvider;

  public BridgeFormViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<LoadFormBlockUseCase> loadFormBlockUseCaseProvider, Provider<SendAnalyticsEventsUseCase> sendAnalyticsEventsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.loadFormBlockUseCaseProvider = loadFormBlockUseCaseProvider;
    this.sendAnalyticsEventsUseCaseProvider = sendAnalyticsEventsUseCaseProvider;
  }

  @Override
  public BridgeFormViewModel get() {
    // A new view model is built on every call, and the factory keeps no instance between calls.
    return newInstance(dispatchersProvider.get(), loadFormBlockUseCaseProvider.get(), sendAnalyticsEventsUseCaseProvider.get());
  }

  public static BridgeFormViewModel_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<LoadFormBlockUseCase> loadFormBlockUseCaseProvider, Provider<SendAnalyticsEventsUseCase> sendAnalyticsEventsUseCaseProvider) {
    return new BridgeFormViewModel_Factory(dispatchersProvider, loadFormBlockUseCaseProvider, sendAnalyticsEventsUseCaseProvider);
  }

  /**
   * Builds from values already in hand, and get routes through here too, so a constructor change
   * touches one place.
   */
  public static BridgeFormViewModel newInstance(CoroutineDispatchers dispatchers, LoadFormBlockUseCase loadFormBlockUseCase, SendAnalyticsEventsUseCase sendAnalyticsEventsUseCase) {
    return new BridgeFormViewModel(dispatchers, loadFormBlockUseCase, sendAnalyticsEventsUseCase);
  }
}
