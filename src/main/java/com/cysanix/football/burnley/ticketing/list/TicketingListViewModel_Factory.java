/*
 * Creates TicketingListViewModel instances through Dagger's Factory interface by holding one
 * Provider for each of the six constructor arguments. The constructor only stores the providers,
 * and nothing is resolved until get() runs. get() asks each provider for a value and passes all
 * six to newInstance, which calls the view model constructor. The static create and newInstance
 * methods do the same two steps without an existing factory object. No view model is cached here,
 * so any sharing of instances comes from the providers that were supplied.
 */
package com.cysanix.football.burnley.ticketing.list;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.fs2.auth.FanscoreAuthProvider;
import com.cysanix.ticketing.core.domain.usecase.GetAllTicketEventsUseCase;
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase;
import com.cysanix.ticketing.core.domain.usecase.RefreshAllTicketsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketingListViewModel_Factory implements Factory<TicketingListViewModel> {
  /**
   * Each provider field is final and set only in the constructor, so a factory always resolves
   * from the same six sources.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FanscoreAuthProvider> fanscoreAuthProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetAllTicketEventsUseCase> getAllTicketEventsUseCaseProvider;

  private final Provider<RefreshAllTicketsUseCase> refreshAllTicketsUseCaseProvider;

  private final Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider;

  public TicketingListViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetAllTicketEventsUseCase> getAllTicketEventsUseCaseProvider,
      Provider<RefreshAllTicketsUseCase> refreshAllTicketsUseCaseProvider,
      Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fanscoreAuthProvider = fanscoreAuthProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getAllTicketEventsUseCaseProvider = getAllTicketEventsUseCaseProvider;
    this.refreshAllTicketsUseCaseProvider = refreshAllTicketsUseCaseProvider;
    this.loadClientConfigUseCaseProvider = loadClientConfigUseCaseProvider;
  }

  @Override
  public TicketingListViewModel get() {
    // Providers are called in parameter order: navigator, auth, dispatchers, events, refresh, then
    // client config. A provider that throws stops the later ones from being asked, and no view
    // model is built.
    return newInstance(navigatorProvider.get(), fanscoreAuthProvider.get(), dispatchersProvider.get(), getAllTicketEventsUseCaseProvider.get(), refreshAllTicketsUseCaseProvider.get(), loadClientConfigUseCaseProvider.get());
  }

  public static TicketingListViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetAllTicketEventsUseCase> getAllTicketEventsUseCaseProvider,
      Provider<RefreshAllTicketsUseCase> refreshAllTicketsUseCaseProvider,
      Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider) {
    return new TicketingListViewModel_Factory(navigatorProvider, fanscoreAuthProvider, dispatchersProvider, getAllTicketEventsUseCaseProvider, refreshAllTicketsUseCaseProvider, loadClientConfigUseCaseProvider);
  }

  public static TicketingListViewModel newInstance(Navigator navigator,
      FanscoreAuthProvider fanscoreAuth, CoroutineDispatchers dispatchers,
      GetAllTicketEventsUseCase gateuc, RefreshAllTicketsUseCase ratuc,
      LoadClientConfigUseCase lccuc) {
    // All six values reach the constructor unchanged and in the same order, with no null checks in
    // this method.
    return new TicketingListViewModel(navigator, fanscoreAuth, dispatchers, gateuc, ratuc, lccuc);
  }
}
