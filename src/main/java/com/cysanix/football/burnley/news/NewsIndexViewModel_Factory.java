/*
 * Dagger factory for NewsIndexViewModel, built from a news index loader, a Navigator, coroutine
 * dispatchers and a media click handler. Each get call resolves all four providers and forwards
 * the values to newInstance, so every call builds a new view model. create wraps the providers for
 * component code, and newInstance builds the view model directly from values that are already
 * resolved.
 */
package com.cysanix.football.burnley.news;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.common.ui.usecases.MediaItemClickedUseCase;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.football.burnley.news.usecases.LoadNewsIndexItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsIndexViewModel_Factory implements Factory<NewsIndexViewModel> {
  private final Provider<LoadNewsIndexItemsUseCase> loadNewsIndexItemsUseCaseProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider;

  public NewsIndexViewModel_Factory(
      Provider<LoadNewsIndexItemsUseCase> loadNewsIndexItemsUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider) {
    this.loadNewsIndexItemsUseCaseProvider = loadNewsIndexItemsUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.mediaItemClickedUseCaseProvider = mediaItemClickedUseCaseProvider;
  }

  @Override
  public NewsIndexViewModel get() {
    // The Navigator comes from its own provider. When that binding is the Navigator_Factory shown
    // above with no scope, each view model receives its own new Navigator.
    return newInstance(loadNewsIndexItemsUseCaseProvider.get(), navigatorProvider.get(), coroutineDispatchersProvider.get(), mediaItemClickedUseCaseProvider.get());
  }

  public static NewsIndexViewModel_Factory create(
      Provider<LoadNewsIndexItemsUseCase> loadNewsIndexItemsUseCaseProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MediaItemClickedUseCase> mediaItemClickedUseCaseProvider) {
    return new NewsIndexViewModel_Factory(loadNewsIndexItemsUseCaseProvider, navigatorProvider, coroutineDispatchersProvider, mediaItemClickedUseCaseProvider);
  }

  /**
   * Argument order follows the NewsIndexViewModel constructor. When that constructor changes, get,
   * create, the constructor of this factory and this method must all be edited together to keep
   * the four values in their matching places.
   */
  public static NewsIndexViewModel newInstance(
      LoadNewsIndexItemsUseCase loadNewsIndexItemsUseCase, Navigator navigator,
      CoroutineDispatchers dispatchers, MediaItemClickedUseCase mediaItemClickedUseCase) {
    return new NewsIndexViewModel(loadNewsIndexItemsUseCase, navigator, dispatchers, mediaItemClickedUseCase);
  }
}
