/*
 * Builds TicketingDetailViewModel instances for Dagger, keeping one Provider for each constructor
 * dependency and resolving all four on every get(). The graph calls create() once with its
 * providers and then get() for each request. newInstance() is the only place the constructor is
 * called, so both paths pass arguments in the same order: navigator, dispatchers,
 * tickets-for-event use case, client-config use case.
 */
package com.cysanix.football.burnley.ticketing.detail;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.ticketing.core.domain.usecase.GetTicketsForEventUseCase;
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketingDetailViewModel_Factory implements Factory<TicketingDetailViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetTicketsForEventUseCase> getTicketsForEventUseCaseProvider;

  private final Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until get() runs.
   */
  public TicketingDetailViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetTicketsForEventUseCase> getTicketsForEventUseCaseProvider,
      Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getTicketsForEventUseCaseProvider = getTicketsForEventUseCaseProvider;
    this.loadClientConfigUseCaseProvider = loadClientConfigUseCaseProvider;
  }

  @Override
  public TicketingDetailViewModel get() {
    // Every call asks each provider again; whether that yields a shared or fresh object depends on
    // how each binding is scoped, but the view model itself is always new.
    return newInstance(navigatorProvider.get(), dispatchersProvider.get(), getTicketsForEventUseCaseProvider.get(), loadClientConfigUseCaseProvider.get());
  }

  public static TicketingDetailViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetTicketsForEventUseCase> getTicketsForEventUseCaseProvider,
      Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider) {
    return new TicketingDetailViewModel_Factory(navigatorProvider, dispatchersProvider, getTicketsForEventUseCaseProvider, loadClientConfigUseCaseProvider);
  }

  /**
   * Static so a caller that already holds the four dependencies can skip the providers; if the
   * constructor's parameters change, this method and get() must change together.
   */
  public static TicketingDetailViewModel newInstance(Navigator navigator,
      CoroutineDispatchers dispatchers, GetTicketsForEventUseCase getTicketsForEventUseCase,
      LoadClientConfigUseCase loadClientConfigUseCase) {
    return new TicketingDetailViewModel(navigator, dispatchers, getTicketsForEventUseCase, loadClientConfigUseCase);
  }
}
