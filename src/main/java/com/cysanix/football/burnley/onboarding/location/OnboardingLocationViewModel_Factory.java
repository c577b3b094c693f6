/*
 * Builds OnboardingLocationViewModel instances for Dagger from three providers: a Navigator, a
 * LocalPrefsManager and CoroutineDispatchers. get() resolves each provider and hands the values to
 * newInstance, while create() wraps the providers in a new factory.
 */
package com.cysanix.football.burnley.onboarding.location;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.localPrefs.LocalPrefsManager;
import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingLocationViewModel_Factory implements Factory<OnboardingLocationViewModel> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocalPrefsManager> localPrefsManagerProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get() runs.
   */
  public OnboardingLocationViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<LocalPrefsManager> localPrefsManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.navigatorProvider = navigatorProvider;
    this.localPrefsManagerProvider = localPrefsManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public OnboardingLocationViewModel get() {
    // Providers are resolved left to right in constructor argument order, and every call yields a
    // new view model.
    return newInstance(navigatorProvider.get(), localPrefsManagerProvider.get(), dispatchersProvider.get());
  }

  public static OnboardingLocationViewModel_Factory create(
      Provider<Navigator> navigatorProvider, Provider<LocalPrefsManager> localPrefsManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new OnboardingLocationViewModel_Factory(navigatorProvider, localPrefsManagerProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the view model without going
   * through providers.
   */
  public static OnboardingLocationViewModel newInstance(Navigator navigator,
      LocalPrefsManager localPrefsManager, CoroutineDispatchers dispatchers) {
    return new OnboardingLocationViewModel(navigator, localPrefsManager, dispatchers);
  }
}
