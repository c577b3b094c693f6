/*
 * Builds PlayersStatsViewModel for Dagger from five dependencies: a client id string, coroutine
 * dispatchers, a football data source and two use cases. Constructing the factory only stores
 * providers, so no dependency is resolved until get(). get() then pulls one value from each
 * provider and passes them to newInstance in the view model's constructor order.
 */
package com.cysanix.football.burnley.squad.stats.players;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase;
import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayersStatsViewModel_Factory implements Factory<PlayersStatsViewModel> {
  /**
   * This is the only dependency of plain String type; its value is whatever the String binding
   * behind this provider yields.
   */
  private final Provider<String> bridgeClientIdProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider;

  private final Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider;

  /**
   * Stores the providers without calling them, so creating the factory does no dependency work and
   * cannot fail on a missing value.
   */
  public PlayersStatsViewModel_Factory(Provider<String> bridgeClientIdProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider) {
    this.bridgeClientIdProvider = bridgeClientIdProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.footballDataSourceProvider = footballDataSourceProvider;
    this.getRemoteConfigTeamsUseCaseProvider = getRemoteConfigTeamsUseCaseProvider;
    this.loadPcbsByCategoriesUseCaseProvider = loadPcbsByCategoriesUseCaseProvider;
  }

  @Override
  public PlayersStatsViewModel get() {
    // Runs on every request, and each provider is asked again each time. Each view model therefore
    // receives whatever those providers return at that moment, whether a new object or a shared
    // one.
    return newInstance(bridgeClientIdProvider.get(), dispatchersProvider.get(), footballDataSourceProvider.get(), getRemoteConfigTeamsUseCaseProvider.get(), loadPcbsByCategoriesUseCaseProvider.get());
  }

  public static PlayersStatsViewModel_Factory create(
      Provider<String> bridgeClientIdProvider, Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider) {
    // Static counterpart of the constructor. Because this factory carries providers, each call
    // returns a new factory instead of a shared one.
    return new PlayersStatsViewModel_Factory(bridgeClientIdProvider, dispatchersProvider, footballDataSourceProvider, getRemoteConfigTeamsUseCaseProvider, loadPcbsByCategoriesUseCaseProvider);
  }

  /**
   * Skips the providers, for callers that already hold the dependency values; the arguments are
   * forwarded unchanged in constructor order.
   */
  public static PlayersStatsViewModel newInstance(String bridgeClientId,
      CoroutineDispatchers dispatchers, FootballDataSource footballDataSource,
      GetRemoteConfigTeamsUseCase getRemoteConfigTeamsUseCase,
      LoadPcbsByCategoriesUseCase loadPcbsByCategoriesUseCase) {
    return new PlayersStatsViewModel(bridgeClientId, dispatchers, footballDataSource, getRemoteConfigTeamsUseCase, loadPcbsByCategoriesUseCase);
  }
}
