/*
 * Builds OnboardingViewModel instances for Dagger: get() pulls a Navigator from the held provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.cysanix.football.burnley.onboarding;

import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public OnboardingViewModel_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is asked again on every call, and each call returns a new view model.
    return newInstance(navigatorProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Navigator> navigatorProvider) {
    return new OnboardingViewModel_Factory(navigatorProvider);
  }

  public static OnboardingViewModel newInstance(Navigator navigator) {
    return new OnboardingViewModel(navigator);
  }
}
