/*
 * Lets Dagger obtain the key named remoteConfigApiKey. get() and the static
 * provideRemoteConfigApiKey both call RemoteConfigModule, and checkNotNullFromProvides throws if
 * it returned null. The factory has no fields, so create() returns the one instance held in
 * InstanceHolder.
 */
package com.cysanix.football.burnley.config.di;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: calls provideRemoteConfigApiKey of RemoteConfigModule, which never returns null.
 */
public final class RemoteConfigModule_ProvideRemoteConfigApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideRemoteConfigApiKey();
  }

  public static RemoteConfigModule_ProvideRemoteConfigApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideRemoteConfigApiKey() {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigApiKey());
  }

  private static final class InstanceHolder {
    private static final RemoteConfigModule_ProvideRemoteConfigApiKeyFactory INSTANCE = new RemoteConfigModule_ProvideRemoteConfigApiKeyFactory();
  }
}
