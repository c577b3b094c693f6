/*
 * Creates a new LicencesViewModel on each get() through one shared factory instance that needs no
 * dependencies.
 */
package com.cysanix.football.burnley.main.licences;

import dagger.internal.Factory;

public final class LicencesViewModel_Factory implements Factory<LicencesViewModel> {
  @Override
  public LicencesViewModel get() {
    return newInstance();
  }

  public static LicencesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LicencesViewModel newInstance() {
    return new LicencesViewModel();
  }

  /**
   * Holder class: JVM class initialization creates the single factory once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final LicencesViewModel_Factory INSTANCE = new LicencesViewModel_Factory();
  }
}
