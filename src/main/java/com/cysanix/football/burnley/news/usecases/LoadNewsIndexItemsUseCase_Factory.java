/*
 * Dagger factory for LoadNewsIndexItemsUseCase, built from a loader that fetches articles by id,
 * coroutine dispatchers and a client id String. get resolves the three providers on each call and
 * passes them to newInstance, so every call builds a new use case. create bundles the providers
 * for component code, and newInstance builds the use case directly from values that are already
 * resolved.
 */
package com.cysanix.football.burnley.news.usecases;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadBridgeArticleByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadNewsIndexItemsUseCase_Factory implements Factory<LoadNewsIndexItemsUseCase> {
  private final Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Passed to the use case unchanged; this factory makes no null or empty check on the String.
   */
  private final Provider<String> bridgeClientIdProvider;

  public LoadNewsIndexItemsUseCase_Factory(
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    this.loadBridgeArticleByIdUseCaseProvider = loadBridgeArticleByIdUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
  }

  @Override
  public LoadNewsIndexItemsUseCase get() {
    // The providers are resolved in newInstance's parameter order on every call, so no instance is
    // reused between calls.
    return newInstance(loadBridgeArticleByIdUseCaseProvider.get(), coroutineDispatchersProvider.get(), bridgeClientIdProvider.get());
  }

  public static LoadNewsIndexItemsUseCase_Factory create(
      Provider<LoadBridgeArticleByIdUseCase> loadBridgeArticleByIdUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    return new LoadNewsIndexItemsUseCase_Factory(loadBridgeArticleByIdUseCaseProvider, coroutineDispatchersProvider, bridgeClientIdProvider);
  }

  /**
   * Parameter order mirrors the LoadNewsIndexItemsUseCase constructor. A change to that
   * constructor needs matching edits here, in get and in create.
   */
  public static LoadNewsIndexItemsUseCase newInstance(
      LoadBridgeArticleByIdUseCase loadBridgeArticleByIdUseCase, CoroutineDispatchers dispatchers,
      String bridgeClientId) {
    return new LoadNewsIndexItemsUseCase(loadBridgeArticleByIdUseCase, dispatchers, bridgeClientId);
  }
}
