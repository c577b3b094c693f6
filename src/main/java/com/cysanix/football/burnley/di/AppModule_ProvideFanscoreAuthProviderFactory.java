/*
 * Supplies the FanscoreAuthProvider from the shared AppModule through a single lazily created
 * factory object.
 */
package com.cysanix.football.burnley.di;

import com.cysanix.fs2.auth.FanscoreAuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFanscoreAuthProviderFactory implements Factory<FanscoreAuthProvider> {
  @Override
  public FanscoreAuthProvider get() {
    // Nothing is cached here: every call asks the module again and rechecks the result for null.
    return provideFanscoreAuthProvider();
  }

  public static AppModule_ProvideFanscoreAuthProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FanscoreAuthProvider provideFanscoreAuthProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFanscoreAuthProvider());
  }

  /**
   * The static initializer runs once, on first access from create(), so all callers share one
   * factory without locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideFanscoreAuthProviderFactory INSTANCE = new AppModule_ProvideFanscoreAuthProviderFactory();
  }
}
