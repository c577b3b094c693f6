/*
 * Dagger factory for NewsFeedViewModel. It holds six providers, and each get call pulls one value
 * from each and passes them through newInstance to the view model's constructor. The static create
 * method wraps a set of providers so component code can hold a factory. newInstance lets a caller
 * build the view model directly from values it has already resolved. The factory keeps no state
 * beyond the providers, so every get builds a new NewsFeedViewModel.
 */
package com.cysanix.football.burnley.news;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase;
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedViewModel_Factory implements Factory<NewsFeedViewModel> {
  private final Provider<LoadNewsIndexItemsUseCase> loadNewsIndexItemsUseCaseProvider;

  private final Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  private final Provider<LoadPcbByCategoryUseCase> loadPcbByCategoryUseCaseProvider;

  /**
   * Supplies the client id String, which is handed to the view model unchanged; this factory does
   * no null or empty check on it.
   */
  private final Provider<String> bridgeClientIdProvider;

  public NewsFeedViewModel_Factory(
      Provider<LoadNewsIndexItemsUseCase> loadNewsIndexItemsUseCaseProvider,
      Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<LoadPcbByCategoryUseCase> loadPcbByCategoryUseCaseProvider,
      Provider<String> bridgeClientIdProvider) {
    this.loadNewsIndexItemsUseCaseProvider = loadNewsIndexItemsUseCaseProvider;
    this.loadFeedArticlesUseCaseProvider = loadFeedArticlesUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
    this.loadPcbByCategoryUseCaseProvider = loadPcbByCategoryUseCaseProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
  }

  @Override
  public NewsFeedViewModel get() {
    // All six providers are resolved again on every call, in the order of newInstance's
    // parameters. That order must match the view model constructor, or values land in the wrong
    // arguments.
    return newInstance(loadNewsIndexItemsUseCaseProvider.get(), loadFeedArticlesUseCaseProvider.get(), coroutineDispatchersProvider.get(), mediaItemClickedUseCaseProvider.get(), loadPcbByCategoryUseCaseProvider.get(), bridgeClientIdProvider.get());
  }

  public static NewsFeedViewModel_Factory create(
      Provider<LoadNewsIndexItemsUseCase> loadNewsIndexItemsUseCaseProvider,
      Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<LoadPcbByCategoryUseCase> loadPcbByCategoryUseCaseProvider,
      Provider<String> bridgeClientIdProvider) {
    return new NewsFeedViewModel_Factory(loadNewsIndexItemsUseCaseProvider, loadFeedArticlesUseCaseProvider, coroutineDispatchersProvider, mediaItemClickedUseCaseProvider, loadPcbByCategoryUseCaseProvider, bridgeClientIdProvider);
  }

  /**
   * Builds the view model with no provider in between. Its parameter order mirrors the
   * NewsFeedViewModel constructor, so a change to that constructor needs matching edits here, in
   * get, in create and in the constructor of this factory.
   */
  public static NewsFeedViewModel newInstance(
      LoadNewsIndexItemsUseCase loadNewsIndexItemsUseCase,
      LoadFeedArticlesUseCase loadFeedArticlesUseCase, CoroutineDispatchers dispatchers,
      MediaItemClickedUseCase mediaItemClickedUseCase,
      LoadPcbByCategoryUseCase loadPcbByCategoryUseCase, String bridgeClientId) {
    return new NewsFeedViewModel(loadNewsIndexItemsUseCase, loadFeedArticlesUseCase, dispatchers, mediaItemClickedUseCase, loadPcbByCategoryUseCase, bridgeClientId);
  }
}
