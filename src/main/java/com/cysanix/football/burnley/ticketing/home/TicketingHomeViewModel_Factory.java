/*
 * Builds TicketingHomeViewModel instances for Dagger from three providers: coroutine dispatchers,
 * the navigator and the remote-config links use case. create() wraps the providers once, and each
 * get() resolves all three and passes them to newInstance(), the only call to the constructor.
 * Here dispatchers come first, unlike in the detail factory, so arguments must follow this class's
 * own constructor order.
 */
package com.cysanix.football.burnley.ticketing.home;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigLinksUseCase;
import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketingHomeViewModel_Factory implements Factory<TicketingHomeViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetRemoteConfigLinksUseCase> getRemoteConfigLinksUseCaseProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public TicketingHomeViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetRemoteConfigLinksUseCase> getRemoteConfigLinksUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.navigatorProvider = navigatorProvider;
    this.getRemoteConfigLinksUseCaseProvider = getRemoteConfigLinksUseCaseProvider;
  }

  @Override
  public TicketingHomeViewModel get() {
    return newInstance(dispatchersProvider.get(), navigatorProvider.get(), getRemoteConfigLinksUseCaseProvider.get());
  }

  public static TicketingHomeViewModel_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetRemoteConfigLinksUseCase> getRemoteConfigLinksUseCaseProvider) {
    return new TicketingHomeViewModel_Factory(dispatchersProvider, navigatorProvider, getRemoteConfigLinksUseCaseProvider);
  }

  public static TicketingHomeViewModel newInstance(CoroutineDispatchers dispatchers,
      Navigator navigator, GetRemoteConfigLinksUseCase getRemoteConfigLinksUseCase) {
    // Returns a new view model on every call.
    return new TicketingHomeViewModel(dispatchers, navigator, getRemoteConfigLinksUseCase);
  }
}
