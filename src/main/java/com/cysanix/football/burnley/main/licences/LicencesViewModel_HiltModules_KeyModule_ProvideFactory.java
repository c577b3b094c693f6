/*
 * Supplies the LicencesViewModel key string from KeyModule.provide() through one lazily created,
 * shared factory instance, and each get() returns the same constant.
 */
package com.cysanix.football.burnley.main.licences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LicencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so null never enters the key
    // set.
    return Preconditions.checkNotNullFromProvides(LicencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LicencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LicencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
