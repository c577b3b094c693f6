/*
 * Creates TicketingRedeemViewModel instances through Dagger's Factory interface from five stored
 * providers: navigator, dispatchers, two transfer-code use cases and the client-config use case.
 * The constructor only keeps the providers. get() resolves each provider once per call and passes
 * the values to newInstance, which calls the view model constructor. The static create and
 * newInstance methods offer the same two steps without a factory object in hand. Nothing is
 * cached, so whether view models or their dependencies are shared is decided by the providers
 * given.
 */
package com.cysanix.football.burnley.ticketing.redeem;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.ticketing.core.domain.usecase.GetTicketEventFromTransferCodeUseCase;
import com.cysanix.ticketing.core.domain.usecase.LoadClientConfigUseCase;
import com.cysanix.ticketing.core.domain.usecase.RedeemTicketTransferCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketingRedeemViewModel_Factory implements Factory<TicketingRedeemViewModel> {
  /**
   * These are final provider fields, set once in the constructor, so a factory keeps resolving
   * from the same sources for its whole life.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetTicketEventFromTransferCodeUseCase> getTicketEventFromTransferCodeUseCaseProvider;

  private final Provider<RedeemTicketTransferCodeUseCase> redeemTicketTransferCodeUseCaseProvider;

  private final Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider;

  public TicketingRedeemViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetTicketEventFromTransferCodeUseCase> getTicketEventFromTransferCodeUseCaseProvider,
      Provider<RedeemTicketTransferCodeUseCase> redeemTicketTransferCodeUseCaseProvider,
      Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getTicketEventFromTransferCodeUseCaseProvider = getTicketEventFromTransferCodeUseCaseProvider;
    this.redeemTicketTransferCodeUseCaseProvider = redeemTicketTransferCodeUseCaseProvider;
    this.loadClientConfigUseCaseProvider = loadClientConfigUseCaseProvider;
  }

  @Override
  public TicketingRedeemViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in field order. An exception
    // from one leaves the later ones unasked.
    return newInstance(navigatorProvider.get(), dispatchersProvider.get(), getTicketEventFromTransferCodeUseCaseProvider.get(), redeemTicketTransferCodeUseCaseProvider.get(), loadClientConfigUseCaseProvider.get());
  }

  public static TicketingRedeemViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetTicketEventFromTransferCodeUseCase> getTicketEventFromTransferCodeUseCaseProvider,
      Provider<RedeemTicketTransferCodeUseCase> redeemTicketTransferCodeUseCaseProvider,
      Provider<LoadClientConfigUseCase> loadClientConfigUseCaseProvider) {
    return new TicketingRedeemViewModel_Factory(navigatorProvider, dispatchersProvider, getTicketEventFromTransferCodeUseCaseProvider, redeemTicketTransferCodeUseCaseProvider, loadClientConfigUseCaseProvider);
  }

  public static TicketingRedeemViewModel newInstance(Navigator navigator,
      CoroutineDispatchers dispatchers, GetTicketEventFromTransferCodeUseCase gteftcuc,
      RedeemTicketTransferCodeUseCase rttcuc, LoadClientConfigUseCase lccuc) {
    // Values are passed to the constructor in the same order and unchanged, with no null checks
    // here.
    return new TicketingRedeemViewModel(navigator, dispatchers, gteftcuc, rttcuc, lccuc);
  }
}
