/*
 * Supplies the VideoGatewayDataSource from the shared AppModule through a single factory object
 * reused by every caller.
 */
package com.cysanix.football.burnley.di;

import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVideoGatewayDataSourceFactory implements Factory<VideoGatewayDataSource> {
  @Override
  public VideoGatewayDataSource get() {
    // Each call goes back to the module; the factory keeps no instance of the data source.
    return provideVideoGatewayDataSource();
  }

  public static AppModule_ProvideVideoGatewayDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoGatewayDataSource provideVideoGatewayDataSource() {
    // A null result fails at once with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVideoGatewayDataSource());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideVideoGatewayDataSourceFactory INSTANCE = new AppModule_ProvideVideoGatewayDataSourceFactory();
  }
}
