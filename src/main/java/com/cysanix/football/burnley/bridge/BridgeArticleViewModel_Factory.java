/*
 * Builds BridgeArticleViewModel objects for Dagger by reading one value from each of three
 * providers and passing them to the view model's constructor in a fixed order. The get() method
 * does this anew on every call, so each call yields a new view model built from whatever the
 * providers return at that moment. The create() method only wraps the providers, while
 * newInstance() builds from values the caller already holds.
 */
package com.cysanix.football.burnley.bridge;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BridgeArticleViewModel_Factory implements Factory<BridgeArticleViewModel> {
  private final Provider<LoadBridgeArticleByIdUseCase> loadArticleUseCaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<String> bridgeClientIdProvider;

  public BridgeArticleViewModel_Factory(
      Provider<LoadBridgeArticleByIdUseCase> loadArticleUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    this.loadArticleUseCaseProvider = loadArticleUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
  }

  @Override
  public BridgeArticleViewModel get() {
    // The providers are read in constructor-argument order, once per call; any sharing of the use
    // case or dispatchers between view models depends on how those providers are scoped.
    return newInstance(loadArticleUseCaseProvider.get(), dispatchersProvider.get(), bridgeClientIdProvider.get());
  }

  public static BridgeArticleViewModel_Factory create(
      Provider<LoadBridgeArticleByIdUseCase> loadArticleUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<String> bridgeClientIdProvider) {
    return new BridgeArticleViewModel_Factory(loadArticleUseCaseProvider, dispatchersProvider, bridgeClientIdProvider);
  }

  /**
   * Lets a caller that already holds resolved values skip the providers entirely.
   */
  public static BridgeArticleViewModel newInstance(LoadBridgeArticleByIdUseCase loadArticleUseCase,
      CoroutineDispatchers dispatchers, String bridgeClientId) {
    return new BridgeArticleViewModel(loadArticleUseCase, dispatchers, bridgeClientId);
  }
}
