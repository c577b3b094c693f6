/*
 * Hands out the auth provider from the shared AppModule through one reused factory instance and
 * rejects a null result.
 */
package com.cysanix.football.burnley.di;

import com.cysanix.auth2.core.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthProviderFactory implements Factory<AuthProvider> {
  @Override
  public AuthProvider get() {
    return provideAuthProvider();
  }

  public static AppModule_ProvideAuthProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthProvider provideAuthProvider() {
    // A null from the module method becomes a NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAuthProviderFactory INSTANCE = new AppModule_ProvideAuthProviderFactory();
  }
}
