/*
 * Creates TicketingTransferViewModel instances through Dagger's Factory interface from four stored
 * providers: navigator, dispatchers, the get-event use case and the transfer-code generation use
 * case. The constructor only keeps the providers. get() resolves each provider once per call and
 * passes the values to newInstance, which calls the view model constructor. create and newInstance
 * are static shortcuts for the same two steps, and nothing is cached between calls.
 */
package com.cysanix.football.burnley.ticketing.transfer;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.ticketing.core.domain.usecase.GenerateTicketTransferCodeUseCase;
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketingTransferViewModel_Factory implements Factory<TicketingTransferViewModel> {
  /**
   * These are final fields set only in the constructor, so every get() draws from the same four
   * providers.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetTicketEventUseCase> getTicketEventUseCaseProvider;

  private final Provider<GenerateTicketTransferCodeUseCase> generateTicketTransferCodeUseCaseProvider;

  public TicketingTransferViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetTicketEventUseCase> getTicketEventUseCaseProvider,
      Provider<GenerateTicketTransferCodeUseCase> generateTicketTransferCodeUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getTicketEventUseCaseProvider = getTicketEventUseCaseProvider;
    this.generateTicketTransferCodeUseCaseProvider = generateTicketTransferCodeUseCaseProvider;
  }

  @Override
  public TicketingTransferViewModel get() {
    // Providers are called left to right. If one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(navigatorProvider.get(), dispatchersProvider.get(), getTicketEventUseCaseProvider.get(), generateTicketTransferCodeUseCaseProvider.get());
  }

  public static TicketingTransferViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetTicketEventUseCase> getTicketEventUseCaseProvider,
      Provider<GenerateTicketTransferCodeUseCase> generateTicketTransferCodeUseCaseProvider) {
    return new TicketingTransferViewModel_Factory(navigatorProvider, dispatchersProvider, getTicketEventUseCaseProvider, generateTicketTransferCodeUseCaseProvider);
  }

  public static TicketingTransferViewModel newInstance(Navigator navigator,
      CoroutineDispatchers dispatchers, GetTicketEventUseCase gteuc,
      GenerateTicketTransferCodeUseCase gttcuc) {
    // Values reach the constructor unchanged and in the same order, with no null checks here.
    return new TicketingTransferViewModel(navigator, dispatchers, gteuc, gttcuc);
  }
}
