/*
 * Creates TeamStatsViewModel for Dagger from the same five dependencies the players screen uses: a
 * client id string, dispatchers, a football data source and two use cases. The factory keeps
 * providers rather than values and resolves them only inside get(). It then hands the results to
 * newInstance, which forwards them to the view model constructor in the same order.
 */
package com.cysanix.football.burnley.squad.stats.team;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigTeamsUseCase;
import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamStatsViewModel_Factory implements Factory<TeamStatsViewModel> {
  /**
   * This is the single plain String dependency; its content comes from whichever String binding
   * feeds this provider.
   */
  private final Provider<String> bridgeClientIdProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider;

  private final Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider;

  /**
   * Only keeps references; no provider is invoked here, so dependency resolution waits until a
   * view model is requested.
   */
  public TeamStatsViewModel_Factory(Provider<String> bridgeClientIdProvider,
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
  public TeamStatsViewModel get() {
    // Every request queries all five providers again and builds a new view model. Whether the
    // dependencies themselves are new or shared depends on how each provider is bound.
    return newInstance(bridgeClientIdProvider.get(), dispatchersProvider.get(), footballDataSourceProvider.get(), getRemoteConfigTeamsUseCaseProvider.get(), loadPcbsByCategoriesUseCaseProvider.get());
  }

  public static TeamStatsViewModel_Factory create(
      Provider<String> bridgeClientIdProvider, Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<GetRemoteConfigTeamsUseCase> getRemoteConfigTeamsUseCaseProvider,
      Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider) {
    // Static alternative to the constructor; each call creates a separate factory holding the
    // given providers.
    return new TeamStatsViewModel_Factory(bridgeClientIdProvider, dispatchersProvider, footballDataSourceProvider, getRemoteConfigTeamsUseCaseProvider, loadPcbsByCategoriesUseCaseProvider);
  }

  public static TeamStatsViewModel newInstance(String bridgeClientId,
      CoroutineDispatchers dispatchers, FootballDataSource footballDataSource,
      GetRemoteConfigTeamsUseCase getRemoteConfigTeamsUseCase,
      LoadPcbsByCategoriesUseCase loadPcbsByCategoriesUseCase) {
    // Direct construction path for callers that already have the dependency objects, bypassing the
    // providers entirely.
    return new TeamStatsViewModel(bridgeClientId, dispatchers, footballDataSource, getRemoteConfigTeamsUseCase, loadPcbsByCategoriesUseCase);
  }
}
