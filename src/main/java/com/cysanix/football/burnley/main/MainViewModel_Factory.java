/*
 * Supplies MainViewModel instances to Dagger by holding one unresolved provider per constructor
 * dependency: the navigator, the coroutine dispatchers, GetKSessionUseCase and the StreamPlay
 * live-content helper. get resolves the four providers in that order and hands the values to
 * newInstance, which calls the constructor. create only stores the providers, so no dependency is
 * fetched before get runs.
 */
package com.cysanix.football.burnley.main;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.video.streamamg.core.domain.usecase.GetKSessionUseCase;
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<GetKSessionUseCase> getKSessionUseCaseProvider;

  private final Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider;

  public MainViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<GetKSessionUseCase> getKSessionUseCaseProvider,
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.getKSessionUseCaseProvider = getKSessionUseCaseProvider;
    this.streamPlayLiveContentHelperProvider = streamPlayLiveContentHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call returns a fresh view model and re-queries all four providers, so two calls yield
    // two separate instances even when the providers return shared objects.
    return newInstance(navigatorProvider.get(), coroutineDispatchersProvider.get(), getKSessionUseCaseProvider.get(), streamPlayLiveContentHelperProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<GetKSessionUseCase> getKSessionUseCaseProvider,
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider) {
    return new MainViewModel_Factory(navigatorProvider, coroutineDispatchersProvider, getKSessionUseCaseProvider, streamPlayLiveContentHelperProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so the view model can be built without a
   * Dagger graph. The parameter order matches the constructor it calls.
   */
  public static MainViewModel newInstance(Navigator navigator,
      CoroutineDispatchers coroutineDispatchers, GetKSessionUseCase getKSessionUseCase,
      StreamPlayLiveContentHelper streamPlayLiveContentHelper) {
    return new MainViewModel(navigator, coroutineDispatchers, getKSessionUseCase, streamPlayLiveContentHelper);
  }
}
