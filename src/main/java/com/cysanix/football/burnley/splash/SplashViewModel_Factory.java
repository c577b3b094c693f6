/*
 * Builds SplashViewModel objects from four providers: coroutine dispatchers, a LocalPrefsManager,
 * a GetRemoteConfigMinVersionUseCase and a FanscoreAuthProvider. get() resolves each provider once
 * and passes the four values to newInstance(), which calls the SplashViewModel constructor in that
 * exact order. create() only stores the providers, so nothing is resolved before an instance is
 * requested. Because the constructor takes its four arguments by position, the field order, the
 * get() argument order and the newInstance() parameter order all have to agree.
 */
package com.cysanix.football.burnley.splash;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.config.domain.usecases.GetRemoteConfigMinVersionUseCase;
import com.cysanix.football.burnley.localPrefs.LocalPrefsManager;
import com.cysanix.fs2.auth.FanscoreAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<LocalPrefsManager> localPrefsManagerProvider;

  private final Provider<GetRemoteConfigMinVersionUseCase> getRemoteConfigMinVersionUseCaseProvider;

  /**
   * Holds the provider of the auth object; despite its name, this field is a Provider, not the
   * auth object itself.
   */
  private final Provider<FanscoreAuthProvider> fanscoreAuthProvider;

  public SplashViewModel_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<LocalPrefsManager> localPrefsManagerProvider,
      Provider<GetRemoteConfigMinVersionUseCase> getRemoteConfigMinVersionUseCaseProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.localPrefsManagerProvider = localPrefsManagerProvider;
    this.getRemoteConfigMinVersionUseCaseProvider = getRemoteConfigMinVersionUseCaseProvider;
    this.fanscoreAuthProvider = fanscoreAuthProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every call asks all four providers again and returns a new SplashViewModel.
    return newInstance(coroutineDispatchersProvider.get(), localPrefsManagerProvider.get(), getRemoteConfigMinVersionUseCaseProvider.get(), fanscoreAuthProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<LocalPrefsManager> localPrefsManagerProvider,
      Provider<GetRemoteConfigMinVersionUseCase> getRemoteConfigMinVersionUseCaseProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider) {
    return new SplashViewModel_Factory(coroutineDispatchersProvider, localPrefsManagerProvider, getRemoteConfigMinVersionUseCaseProvider, fanscoreAuthProvider);
  }

  /**
   * Direct construction path for callers holding ready values; it performs no null checks of its
   * own.
   */
  public static SplashViewModel newInstance(CoroutineDispatchers coroutineDispatchers,
      LocalPrefsManager localPrefsManager,
      GetRemoteConfigMinVersionUseCase getRemoteConfigMinVersionUseCase,
      FanscoreAuthProvider fanscoreAuthProvider) {
    return new SplashViewModel(coroutineDispatchers, localPrefsManager, getRemoteConfigMinVersionUseCase, fanscoreAuthProvider);
  }
}
