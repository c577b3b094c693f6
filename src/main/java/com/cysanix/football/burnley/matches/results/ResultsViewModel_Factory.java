/*
 * Builds ResultsViewModel instances from nine Provider handles, one for each constructor argument.
 * create wraps the providers in a factory. get resolves each provider at call time and passes the
 * values to newInstance, which calls the constructor directly, so code that already holds the
 * dependencies can skip the providers. Every call to get constructs a new view model; whether the
 * dependencies are shared between those view models depends on how each Provider is bound
 * elsewhere.
 */
package com.cysanix.football.burnley.matches.results;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase;
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource;
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource;
import com.cysanix.football.burnley.config.domain.usecases.GetPulseIdsFromOptaTeamIdUseCase;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigBridgeEventsSeasonIdUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsViewModel_Factory implements Factory<ResultsViewModel> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<FootballDataSource> footballDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoadPcbsByCategoriesUseCase> getPcbsByCategoriesUseCaseProvider;

  private final Provider<BridgeEventsDataSource> bridgeEventsRepositoryProvider;

  private final Provider<GetRemoteConfigBridgeEventsSeasonIdUseCase> getRemoteConfigBridgeEventsSeasonIdUseCaseProvider;

  /**
   * This is the only plain String dependency; its value is read on every get call and forwarded
   * unchanged as the bridgeClientId argument.
   */
  private final Provider<String> bridgeClientIdProvider;

  private final Provider<BroadcastersDataSource> broadcastersDataSourceProvider;

  private final Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory has no side effects. A
   * dependency that cannot be produced fails only when get runs.
   */
  public ResultsViewModel_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LoadPcbsByCategoriesUseCase> getPcbsByCategoriesUseCaseProvider,
      Provider<BridgeEventsDataSource> bridgeEventsRepositoryProvider,
      Provider<GetRemoteConfigBridgeEventsSeasonIdUseCase> getRemoteConfigBridgeEventsSeasonIdUseCaseProvider,
      Provider<String> bridgeClientIdProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.footballDataSourceProvider = footballDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.getPcbsByCategoriesUseCaseProvider = getPcbsByCategoriesUseCaseProvider;
    this.bridgeEventsRepositoryProvider = bridgeEventsRepositoryProvider;
    this.getRemoteConfigBridgeEventsSeasonIdUseCaseProvider = getRemoteConfigBridgeEventsSeasonIdUseCaseProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
    this.broadcastersDataSourceProvider = broadcastersDataSourceProvider;
    this.getPulseIdsFromOptaTeamIdUseCaseProvider = getPulseIdsFromOptaTeamIdUseCaseProvider;
  }

  @Override
  public ResultsViewModel get() {
    // Resolves all nine providers in field order on each call, then delegates to newInstance. If
    // any provider throws, construction stops before a view model exists.
    return newInstance(coroutineDispatchersProvider.get(), footballDataSourceProvider.get(), navigatorProvider.get(), getPcbsByCategoriesUseCaseProvider.get(), bridgeEventsRepositoryProvider.get(), getRemoteConfigBridgeEventsSeasonIdUseCaseProvider.get(), bridgeClientIdProvider.get(), broadcastersDataSourceProvider.get(), getPulseIdsFromOptaTeamIdUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the same nine providers, in the same order as the constructor,
   * and returns a new factory on each call.
   */
  public static ResultsViewModel_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<FootballDataSource> footballDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LoadPcbsByCategoriesUseCase> getPcbsByCategoriesUseCaseProvider,
      Provider<BridgeEventsDataSource> bridgeEventsRepositoryProvider,
      Provider<GetRemoteConfigBridgeEventsSeasonIdUseCase> getRemoteConfigBridgeEventsSeasonIdUseCaseProvider,
      Provider<String> bridgeClientIdProvider,
      Provider<BroadcastersDataSource> broadcastersDataSourceProvider,
      Provider<GetPulseIdsFromOptaTeamIdUseCase> getPulseIdsFromOptaTeamIdUseCaseProvider) {
    return new ResultsViewModel_Factory(coroutineDispatchersProvider, footballDataSourceProvider, navigatorProvider, getPcbsByCategoriesUseCaseProvider, bridgeEventsRepositoryProvider, getRemoteConfigBridgeEventsSeasonIdUseCaseProvider, bridgeClientIdProvider, broadcastersDataSourceProvider, getPulseIdsFromOptaTeamIdUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved. The parameter order mirrors
   * ResultsViewModel's positional constructor, so reordering parameters in one place means
   * reordering them in the other.
   */
  public static ResultsViewModel newInstance(CoroutineDispatchers coroutineDispatchers,
      FootballDataSource footballDataSource, Navigator navigator,
      LoadPcbsByCategoriesUseCase getPcbsByCategoriesUseCase,
      BridgeEventsDataSource bridgeEventsRepository,
      GetRemoteConfigBridgeEventsSeasonIdUseCase getRemoteConfigBridgeEventsSeasonIdUseCase,
      String bridgeClientId, BroadcastersDataSource broadcastersDataSource,
      GetPulseIdsFromOptaTeamIdUseCase getPulseIdsFromOptaTeamIdUseCase) {
    // Nothing is cached here, so two calls return two distinct view models.
    return new ResultsViewModel(coroutineDispatchers, footballDataSource, navigator, getPcbsByCategoriesUseCase, bridgeEventsRepository, getRemoteConfigBridgeEventsSeasonIdUseCase, bridgeClientId, broadcastersDataSource, getPulseIdsFromOptaTeamIdUseCase);
  }
}
