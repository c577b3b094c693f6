/*
 * Hands out the analytics data source from the shared AppModule through one factory object that
 * every caller reuses.
 */
package com.cysanix.football.burnley.di;

import com.cysanix.analytics.core.domain.AnalyticsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsDataSourceFactory implements Factory<AnalyticsDataSource> {
  @Override
  public AnalyticsDataSource get() {
    return provideAnalyticsDataSource();
  }

  public static AppModule_ProvideAnalyticsDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDataSource provideAnalyticsDataSource() {
    // Throws NullPointerException if the module method returns null, so a null never reaches a
    // consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsDataSource());
  }

  /**
   * The JVM runs this holder's initializer once, on first use.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAnalyticsDataSourceFactory INSTANCE = new AppModule_ProvideAnalyticsDataSourceFactory();
  }
}
