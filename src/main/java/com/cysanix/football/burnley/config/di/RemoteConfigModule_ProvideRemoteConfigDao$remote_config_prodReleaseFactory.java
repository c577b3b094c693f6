/*
 * Lets Dagger obtain the RemoteConfigDao. get() takes the database from databaseProvider and
 * passes it to RemoteConfigModule's provideRemoteConfigDao, and checkNotNullFromProvides rejects a
 * null result.
 */
package com.cysanix.football.burnley.config.di;

import com.cysanix.football.burnley.config.data.db.RemoteConfigDao;
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: calls provideRemoteConfigDao of RemoteConfigModule, which never returns null.
 */
public final class RemoteConfigModule_ProvideRemoteConfigDao$remote_config_prodReleaseFactory implements Factory<RemoteConfigDao> {
  /**
   * Asked on every get() and never stored, so the database is looked up anew each time.
   */
  private final Provider<RemoteConfigDatabase> databaseProvider;

  public RemoteConfigModule_ProvideRemoteConfigDao$remote_config_prodReleaseFactory(Provider<RemoteConfigDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteConfigDao get() {
    // No DAO is kept here. For a given database the same DAO comes back, because
    // RemoteConfigDatabase_Impl caches the one it made first.
    return provideRemoteConfigDao$remote_config_prodRelease(databaseProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigDao$remote_config_prodReleaseFactory create(Provider<RemoteConfigDatabase> databaseProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigDao$remote_config_prodReleaseFactory(databaseProvider);
  }

  public static RemoteConfigDao provideRemoteConfigDao$remote_config_prodRelease(RemoteConfigDatabase database) {
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.provideRemoteConfigDao$remote_config_prodRelease(database));
  }
}
