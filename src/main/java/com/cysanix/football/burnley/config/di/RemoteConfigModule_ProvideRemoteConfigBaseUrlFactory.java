/*
 * Lets Dagger obtain the remoteConfigBaseUrl string from RemoteConfigModule, taking a Context from
 * contextProvider on each get().
 */
package com.cysanix.football.burnley.config.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: calls provideRemoteConfigBaseUrl of RemoteConfigModule, which never returns null.
 */
public final class RemoteConfigModule_ProvideRemoteConfigBaseUrlFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public RemoteConfigModule_ProvideRemoteConfigBaseUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached here, so each call reads the string resource again through the Context it
    // is given.
    return provideRemoteConfigBaseUrl(contextProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigBaseUrlFactory create(Provider<Context> contextProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigBaseUrlFactory(contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context; a null result from the module throws
   * here.
   */
  public static String provideRemoteConfigBaseUrl(Context context) {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigBaseUrl(context));
  }
}
