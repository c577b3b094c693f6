/*
 * Builds LoadVideosIndexItemsUseCase objects for Dagger injection. create wraps three providers,
 * get reads one value from each and hands them to newInstance, which calls the constructor. The
 * three final providers are the only state.
 */
package com.cysanix.football.burnley.videos.usecases;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadVideosIndexItemsUseCase_Factory implements Factory<LoadVideosIndexItemsUseCase> {
  private final Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<String> bridgeClientIdProvider;

  public LoadVideosIndexItemsUseCase_Factory(
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    this.loadBridgeArticleByIdUseCaseProvider = loadBridgeArticleByIdUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
  }

  @Override
  public LoadVideosIndexItemsUseCase get() {
    // Every call asks each provider again and builds a new use case from the values supplied at
    // that moment. The argument order must match newInstance's parameters.
    return newInstance(loadBridgeArticleByIdUseCaseProvider.get(), coroutineDispatchersProvider.get(), bridgeClientIdProvider.get());
  }

  public static LoadVideosIndexItemsUseCase_Factory create(
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    return new LoadVideosIndexItemsUseCase_Factory(loadBridgeArticleByIdUseCaseProvider, coroutineDispatchersProvider, bridgeClientIdProvider);
  }

  /**
   * Builds the use case straight from ready values without providers. This lets get and any other
   * caller share one construction path.
   */
  public static LoadVideosIndexItemsUseCase newInstance(
      LoadBridgeArticleByIdUseCase loadBridgeArticleByIdUseCase,
      CoroutineDispatchers coroutineDispatchers, String bridgeClientId) {
    return new LoadVideosIndexItemsUseCase(loadBridgeArticleByIdUseCase, coroutineDispatchers, bridgeClientId);
  }
}
