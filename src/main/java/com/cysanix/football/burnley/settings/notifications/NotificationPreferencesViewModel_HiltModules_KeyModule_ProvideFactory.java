/*
 * Exposes KeyModule.provide() as a Factory of String. Both get() and the static provide() return
 * the view model's class name and reject a null result.
 */
package com.cysanix.football.burnley.settings.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationPreferencesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One stateless instance is shared, and the holder class delays creating it until create() first
   * runs.
   */
  private static final class InstanceHolder {
    private static final NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
