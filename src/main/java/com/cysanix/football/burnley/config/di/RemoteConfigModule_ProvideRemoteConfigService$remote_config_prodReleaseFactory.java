/*
 * Lets Dagger obtain the RemoteConfigService. get() takes the base URL from baseUrlProvider and
 * passes it to RemoteConfigModule, which builds a Retrofit client for that URL and creates the
 * service from it.
 */
package com.cysanix.football.burnley.config.di;

import com.cysanix.football.burnley.config.data.api.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: calls provideRemoteConfigService of RemoteConfigModule, which never returns null.
 */
public final class RemoteConfigModule_ProvideRemoteConfigService$remote_config_prodReleaseFactory implements Factory<RemoteConfigService> {
  private final Provider<String> baseUrlProvider;

  public RemoteConfigModule_ProvideRemoteConfigService$remote_config_prodReleaseFactory(Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RemoteConfigService get() {
    // Each call builds a fresh Retrofit client and service; this class keeps no instance.
    return provideRemoteConfigService$remote_config_prodRelease(baseUrlProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigService$remote_config_prodReleaseFactory create(Provider<String> baseUrlProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigService$remote_config_prodReleaseFactory(baseUrlProvider);
  }

  /**
   * Static form for callers that already hold the URL; a null result throws in
   * checkNotNullFromProvides.
   */
  public static RemoteConfigService provideRemoteConfigService$remote_config_prodRelease(String baseUrl) {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigService$remote_config_prodRelease(baseUrl));
  }
}
