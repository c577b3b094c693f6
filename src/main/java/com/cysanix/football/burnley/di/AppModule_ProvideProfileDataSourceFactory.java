/*
 * Supplies the ProfileDataSource from the shared AppModule through a single reused factory object
 * and turns a null result into an exception.
 */
package com.cysanix.football.burnley.di;

import com.cysanix.fs2.profile.core.domain.ProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideProfileDataSourceFactory implements Factory<ProfileDataSource> {
  @Override
  public ProfileDataSource get() {
    return provideProfileDataSource();
  }

  public static AppModule_ProvideProfileDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point that needs no factory object; it makes the same module call and null check
   * as get().
   */
  public static ProfileDataSource provideProfileDataSource() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileDataSource());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideProfileDataSourceFactory INSTANCE = new AppModule_ProvideProfileDataSourceFactory();
  }
}
