/*
 * Supplies SquadScreenViewModel instances to Dagger from five providers: two article-loading use
 * cases, coroutine dispatchers, the navigator and a String client id. The providers are stored
 * when the factory is created and only read in get. get resolves all five and passes them to
 * newInstance, so each get yields a fresh view model.
 */
package com.cysanix.football.burnley.squad;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase;
import com.cysanix.bridge.core.usecase.LoadPcbsByCategoriesUseCase;
import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquadScreenViewModel_Factory implements Factory<SquadScreenViewModel> {
  private final Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider;

  private final Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<String> bridgeClientIdProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until a view model is
   * requested.
   */
  public SquadScreenViewModel_Factory(
      Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider,
      Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider, Provider<String> bridgeClientIdProvider) {
    this.loadFeedArticlesUseCaseProvider = loadFeedArticlesUseCaseProvider;
    this.loadPcbsByCategoriesUseCaseProvider = loadPcbsByCategoriesUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.navigatorProvider = navigatorProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
  }

  @Override
  public SquadScreenViewModel get() {
    return newInstance(loadFeedArticlesUseCaseProvider.get(), loadPcbsByCategoriesUseCaseProvider.get(), dispatchersProvider.get(), navigatorProvider.get(), bridgeClientIdProvider.get());
  }

  /**
   * Same as the constructor; each call returns a new factory with no shared state.
   */
  public static SquadScreenViewModel_Factory create(
      Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider,
      Provider<LoadPcbsByCategoriesUseCase> loadPcbsByCategoriesUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider, Provider<String> bridgeClientIdProvider) {
    return new SquadScreenViewModel_Factory(loadFeedArticlesUseCaseProvider, loadPcbsByCategoriesUseCaseProvider, dispatchersProvider, navigatorProvider, bridgeClientIdProvider);
  }

  /**
   * Passes the values positionally to the SquadScreenViewModel constructor and is usable without
   * Dagger when the dependencies are already at hand. Its parameter list must track that
   * constructor exactly.
   */
  public static SquadScreenViewModel newInstance(
      LoadFeedArticlesUseCase loadFeedArticlesUseCase,
      LoadPcbsByCategoriesUseCase loadPcbsByCategoriesUseCase, CoroutineDispatchers dispatchers,
      Navigator navigator, String bridgeClientId) {
    return new SquadScreenViewModel(loadFeedArticlesUseCase, loadPcbsByCategoriesUseCase, dispatchers, navigator, bridgeClientId);
  }
}
