/*
 * Builds SettingsViewModel objects from providers of coroutine dispatchers, a Navigator and an
 * AuthProvider. get() resolves each provider once per call and hands the three values to
 * newInstance(), which invokes the view model constructor in that same order. create() just
 * captures the providers, so dependencies are not looked up until an instance is requested.
 */
package com.cysanix.football.burnley.settings;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.auth2.core.AuthProvider;
import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthProvider> authProvider;

  public SettingsViewModel_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider, Provider<AuthProvider> authProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.navigatorProvider = navigatorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A new SettingsViewModel is built on every call, and all three dependencies are fetched
    // afresh each time.
    return newInstance(dispatchersProvider.get(), navigatorProvider.get(), authProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider, Provider<AuthProvider> authProvider) {
    return new SettingsViewModel_Factory(dispatchersProvider, navigatorProvider, authProvider);
  }

  public static SettingsViewModel newInstance(CoroutineDispatchers dispatchers, Navigator navigator,
      AuthProvider authProvider) {
    return new SettingsViewModel(dispatchers, navigator, authProvider);
  }
}
