/*
 * Lets Dagger obtain the RemoteConfigDatabase. get() takes a Context from contextProvider and
 * passes it to RemoteConfigModule, which builds the Room database; a null result throws in
 * checkNotNullFromProvides.
 */
package com.cysanix.football.burnley.config.di;

import android.content.Context;
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: calls provideRemoteConfigDatabase of RemoteConfigModule, which never returns null.
 */
public final class RemoteConfigModule_ProvideRemoteConfigDatabase$remote_config_prodReleaseFactory implements Factory<RemoteConfigDatabase> {
  private final Provider<Context> contextProvider;

  public RemoteConfigModule_ProvideRemoteConfigDatabase$remote_config_prodReleaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigDatabase get() {
    // Each call builds a new database object through Room's builder. This class keeps none, so
    // sharing one instance depends on whoever holds the factory.
    return provideRemoteConfigDatabase$remote_config_prodRelease(contextProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigDatabase$remote_config_prodReleaseFactory create(Provider<Context> contextProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigDatabase$remote_config_prodReleaseFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold the Context.
   */
  public static RemoteConfigDatabase provideRemoteConfigDatabase$remote_config_prodRelease(Context context) {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigDatabase$remote_config_prodRelease(context));
  }
}
