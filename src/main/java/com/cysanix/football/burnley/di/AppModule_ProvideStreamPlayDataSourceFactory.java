/*
 * Supplies the StreamPlayDataSource from the shared AppModule through one reused factory object
 * that has no dependencies of its own.
 */
package com.cysanix.football.burnley.di;

import com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStreamPlayDataSourceFactory implements Factory<StreamPlayDataSource> {
  @Override
  public StreamPlayDataSource get() {
    return provideStreamPlayDataSource();
  }

  public static AppModule_ProvideStreamPlayDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamPlayDataSource provideStreamPlayDataSource() {
    // Throws NullPointerException when the module method returns null, so consumers never receive
    // a missing data source.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStreamPlayDataSource());
  }

  /**
   * The factory is built the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideStreamPlayDataSourceFactory INSTANCE = new AppModule_ProvideStreamPlayDataSourceFactory();
  }
}
