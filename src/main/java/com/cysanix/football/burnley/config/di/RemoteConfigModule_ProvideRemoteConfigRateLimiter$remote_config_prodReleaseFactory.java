/*
 * Lets Dagger obtain the remote config RateLimiter. get() takes SharedPreferences from
 * sharedPreferencesProvider and passes them to RemoteConfigModule, which pairs them with the
 * remoteConfigLastFetch key and the 15-minute window.
 */
package com.cysanix.football.burnley.config.di;

import android.content.SharedPreferences;
import com.belralin.icutils.utils.ratelimiter.RateLimiter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: calls provideRemoteConfigRateLimiter of RemoteConfigModule, which never returns null.
 */
public final class RemoteConfigModule_ProvideRemoteConfigRateLimiter$remote_config_prodReleaseFactory implements Factory<RateLimiter> {
  /**
   * Read on every get(); the factory stores neither the preferences nor a limiter.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RemoteConfigModule_ProvideRemoteConfigRateLimiter$remote_config_prodReleaseFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RateLimiter get() {
    // Builds a new RateLimiter per call, over whatever preferences the provider returns at that
    // moment.
    return provideRemoteConfigRateLimiter$remote_config_prodRelease(sharedPreferencesProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigRateLimiter$remote_config_prodReleaseFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigRateLimiter$remote_config_prodReleaseFactory(sharedPreferencesProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returned null.
   */
  public static RateLimiter provideRemoteConfigRateLimiter$remote_config_prodRelease(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigRateLimiter$remote_config_prodRelease(sharedPreferences));
  }
}
