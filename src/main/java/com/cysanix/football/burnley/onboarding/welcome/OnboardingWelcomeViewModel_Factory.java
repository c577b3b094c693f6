/*
 * Builds OnboardingWelcomeViewModel instances for Dagger from a Navigator provider and a
 * FanscoreAuthProvider provider. get() resolves both and passes them in that order to newInstance,
 * which calls the constructor.
 */
package com.cysanix.football.burnley.onboarding.welcome;

import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.fs2.auth.FanscoreAuthProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingWelcomeViewModel_Factory implements Factory<OnboardingWelcomeViewModel> {
  private final Provider<Navigator> navigatorProvider;

  /**
   * Despite its name, this field holds a Provider of FanscoreAuthProvider, not the auth provider
   * itself.
   */
  private final Provider<FanscoreAuthProvider> fanscoreAuthProvider;

  public OnboardingWelcomeViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fanscoreAuthProvider = fanscoreAuthProvider;
  }

  @Override
  public OnboardingWelcomeViewModel get() {
    // Both providers are queried on every call, so each get() creates a new view model.
    return newInstance(navigatorProvider.get(), fanscoreAuthProvider.get());
  }

  public static OnboardingWelcomeViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<FanscoreAuthProvider> fanscoreAuthProvider) {
    return new OnboardingWelcomeViewModel_Factory(navigatorProvider, fanscoreAuthProvider);
  }

  public static OnboardingWelcomeViewModel newInstance(Navigator navigator,
      FanscoreAuthProvider fanscoreAuthProvider) {
    return new OnboardingWelcomeViewModel(navigator, fanscoreAuthProvider);
  }
}
