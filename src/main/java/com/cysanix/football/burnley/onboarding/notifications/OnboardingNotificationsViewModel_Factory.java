/*
 * Builds OnboardingNotificationsViewModel instances for Dagger; get() resolves the stored
 * Navigator provider and passes the result to newInstance, which calls the constructor.
 */
package com.cysanix.football.burnley.onboarding.notifications;

import com.cysanix.football.burnley.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingNotificationsViewModel_Factory implements Factory<OnboardingNotificationsViewModel> {
  private final Provider<Navigator> navigatorProvider;

  public OnboardingNotificationsViewModel_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OnboardingNotificationsViewModel get() {
    // The provider is queried afresh on each call, so every get() returns a separate view model.
    return newInstance(navigatorProvider.get());
  }

  public static OnboardingNotificationsViewModel_Factory create(
      Provider<Navigator> navigatorProvider) {
    return new OnboardingNotificationsViewModel_Factory(navigatorProvider);
  }

  /**
   * Usable directly when a Navigator is already at hand, bypassing the provider.
   */
  public static OnboardingNotificationsViewModel newInstance(Navigator navigator) {
    return new OnboardingNotificationsViewModel(navigator);
  }
}
