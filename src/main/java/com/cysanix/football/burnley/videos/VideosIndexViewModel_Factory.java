/*
 * Supplies VideosIndexViewModel objects to Dagger from six providers, one for each constructor
 * dependency. create() or the public constructor stores the providers. get() resolves each one and
 * passes the results to newInstance(), which calls the constructor with them in the same order.
 * Nothing is cached between calls, and the providers are the only state.
 */
package com.cysanix.football.burnley.videos;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.live.GetLiveStreamsWithPlaybackStateUseCase;
import com.cysanix.football.burnley.live.OnLiveItemClickedUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.burnley.videos.usecases.LoadVideosIndexItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosIndexViewModel_Factory implements Factory<VideosIndexViewModel> {
  private final Provider<LoadVideosIndexItemsUseCase> loadVideosIndexItemsUseCaseProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Like the other providers, this one is queried only inside get(). Its value is passed as the
   * last constructor argument.
   */
  private final Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider;

  /**
   * Only stores the providers; none of them is called here, so no dependency is resolved until
   * get() runs.
   */
  public VideosIndexViewModel_Factory(
      Provider<LoadVideosIndexItemsUseCase> loadVideosIndexItemsUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider) {
    this.loadVideosIndexItemsUseCaseProvider = loadVideosIndexItemsUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.onLiveItemClickedUseCaseProvider = onLiveItemClickedUseCaseProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.getLiveStreamsWithPlaybackStateUseCaseProvider = getLiveStreamsWithPlaybackStateUseCaseProvider;
  }

  @Override
  public VideosIndexViewModel get() {
    // Every call takes a fresh value from each provider in the listed order and returns a new view
    // model. If a provider throws, the later providers are not called and no view model is built.
    return newInstance(loadVideosIndexItemsUseCaseProvider.get(), coroutineDispatchersProvider.get(), onLiveItemClickedUseCaseProvider.get(), mediaItemClickedUseCaseProvider.get(), navigatorProvider.get(), getLiveStreamsWithPlaybackStateUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; its parameter order matches both the constructor and
   * newInstance().
   */
  public static VideosIndexViewModel_Factory create(
      Provider<LoadVideosIndexItemsUseCase> loadVideosIndexItemsUseCaseProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<OnLiveItemClickedUseCase> onLiveItemClickedUseCaseProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetLiveStreamsWithPlaybackStateUseCase> getLiveStreamsWithPlaybackStateUseCaseProvider) {
    return new VideosIndexViewModel_Factory(loadVideosIndexItemsUseCaseProvider, coroutineDispatchersProvider, onLiveItemClickedUseCaseProvider, mediaItemClickedUseCaseProvider, navigatorProvider, getLiveStreamsWithPlaybackStateUseCaseProvider);
  }

  /**
   * Builds a view model from values that are already resolved, skipping the providers. The
   * argument order must stay aligned with the VideosIndexViewModel constructor it calls.
   */
  public static VideosIndexViewModel newInstance(
      LoadVideosIndexItemsUseCase loadVideosIndexItemsUseCase,
      CoroutineDispatchers coroutineDispatchers,
      OnLiveItemClickedUseCase onLiveItemClickedUseCase,
      MediaItemClickedUseCase mediaItemClickedUseCase, Navigator navigator,
      GetLiveStreamsWithPlaybackStateUseCase getLiveStreamsWithPlaybackStateUseCase) {
    return new VideosIndexViewModel(loadVideosIndexItemsUseCase, coroutineDispatchers, onLiveItemClickedUseCase, mediaItemClickedUseCase, navigator, getLiveStreamsWithPlaybackStateUseCase);
  }
}
