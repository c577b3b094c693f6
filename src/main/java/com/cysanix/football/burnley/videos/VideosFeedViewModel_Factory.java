/*
 * Supplies VideosFeedViewModel objects to Dagger by holding one Provider per constructor
 * dependency and resolving them only when get() runs. create() or the public constructor stores
 * the six providers. get() pulls one value from each provider and newInstance() passes those
 * values to the constructor in the same order. The providers are the only state and nothing is
 * cached, so the factory can be asked for any number of view models.
 */
package com.cysanix.football.burnley.videos;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.bridge.core.usecase.LoadFeedArticlesUseCase;
import com.cysanix.bridge.core.usecase.LoadPcbByCategoryUseCase;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosFeedViewModel_Factory implements Factory<VideosFeedViewModel> {
  private final Provider<LoadVideosIndexItemsUseCase> loadVideosIndexItemsUseCaseProvider;

  private final Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  private final Provider<LoadPcbByCategoryUseCase> loadPcbByCategoryUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Unlike the other fields, this provider carries a plain String rather than a use case or helper
   * type, and its value becomes the view model's last constructor argument, bridgeClientId.
   */
  private final Provider<String> bridgeClientIdProvider;

  /**
   * Only stores the providers; none of them is called here, so no dependency is resolved until
   * get() runs.
   */
  public VideosFeedViewModel_Factory(
      Provider<LoadVideosIndexItemsUseCase> loadVideosIndexItemsUseCaseProvider,
      Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<LoadPcbByCategoryUseCase> loadPcbByCategoryUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    this.loadVideosIndexItemsUseCaseProvider = loadVideosIndexItemsUseCaseProvider;
    this.loadFeedArticlesUseCaseProvider = loadFeedArticlesUseCaseProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
    this.loadPcbByCategoryUseCaseProvider = loadPcbByCategoryUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
  }

  @Override
  public VideosFeedViewModel get() {
    // Each call resolves all six providers again, left to right as Java evaluates arguments, and
    // builds a separate view model. If a provider throws, the later providers are not called and
    // no view model is created.
    return newInstance(loadVideosIndexItemsUseCaseProvider.get(), loadFeedArticlesUseCaseProvider.get(), mediaItemClickedUseCaseProvider.get(), loadPcbByCategoryUseCaseProvider.get(), coroutineDispatchersProvider.get(), bridgeClientIdProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same six providers in the same order.
   */
  public static VideosFeedViewModel_Factory create(
      Provider<LoadVideosIndexItemsUseCase> loadVideosIndexItemsUseCaseProvider,
      Provider<LoadFeedArticlesUseCase> loadFeedArticlesUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<LoadPcbByCategoryUseCase> loadPcbByCategoryUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<String> bridgeClientIdProvider) {
    return new VideosFeedViewModel_Factory(loadVideosIndexItemsUseCaseProvider, loadFeedArticlesUseCaseProvider, mediaItemClickedUseCaseProvider, loadPcbByCategoryUseCaseProvider, coroutineDispatchersProvider, bridgeClientIdProvider);
  }

  /**
   * Builds a view model from values that are already resolved, skipping the providers; it forwards
   * its six arguments to the constructor in the order it receives them.
   */
  public static VideosFeedViewModel newInstance(
      LoadVideosIndexItemsUseCase loadVideosIndexItemsUseCase,
      LoadFeedArticlesUseCase loadFeedArticlesUseCase,
      MediaItemClickedUseCase mediaItemClickedUseCase,
      LoadPcbByCategoryUseCase loadPcbByCategoryUseCase,
      CoroutineDispatchers coroutineDispatchers, String bridgeClientId) {
    return new VideosFeedViewModel(loadVideosIndexItemsUseCase, loadFeedArticlesUseCase, mediaItemClickedUseCase, loadPcbByCategoryUseCase, coroutineDispatchers, bridgeClientId);
  }
}
