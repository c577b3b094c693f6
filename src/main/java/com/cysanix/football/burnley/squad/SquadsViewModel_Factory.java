/*
 * Creates SquadsViewModel, which takes no dependencies, so one shared factory from InstanceHolder
 * is enough. Every get still builds a new view model through newInstance.
 */
package com.cysanix.football.burnley.squad;

import dagger.internal.Factory;

public final class SquadsViewModel_Factory implements Factory<SquadsViewModel> {
  @Override
  public SquadsViewModel get() {
    return newInstance();
  }

  public static SquadsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SquadsViewModel newInstance() {
    return new SquadsViewModel();
  }

  private static final class InstanceHolder {
    private static final SquadsViewModel_Factory INSTANCE = new SquadsViewModel_Factory();
  }
}
