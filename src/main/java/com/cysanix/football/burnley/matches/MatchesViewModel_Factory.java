/*
 * Builds MatchesViewModel instances from two Dagger providers, one for GetRemoteConfigTeamsUseCase
 * and one for CoroutineDispatchers. The providers are stored at construction and resolved only
 * inside get(), so dependencies are looked up when a ViewModel is requested rather than when the
 * factory is made.
 */
package com.cysanix.football.burnley.matches;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesViewModel_Factory implements Factory<MatchesViewModel> {
  private final Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public MatchesViewModel_Factory(
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.getRemoteConfigTeamsUseCaseProvider = getRemoteConfigTeamsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MatchesViewModel get() {
    // Both providers are called on every invocation, so each get() yields a new ViewModel; whether
    // its dependencies are also new depends on how the providers are scoped.
    return newInstance(getRemoteConfigTeamsUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static MatchesViewModel_Factory create(
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    // This factory holds providers, so unlike the stateless factories each create() call returns a
    // fresh instance instead of a shared one.
    return new MatchesViewModel_Factory(getRemoteConfigTeamsUseCaseProvider, dispatchersProvider);
  }

  public static MatchesViewModel newInstance(GetRemoteConfigTeamsUseCase getRemoteConfigTeamsUseCase,
      CoroutineDispatchers dispatchers) {
    return new MatchesViewModel(getRemoteConfigTeamsUseCase, dispatchers);
  }
}
