/*
 * Exposes the FootballDataSource provided by the MatchesModule singleton object as a Dagger
 * Factory. It takes no inputs, so one shared factory instance serves every request.
 */
package com.cysanix.football.burnley.matches.di;

import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchesModule_ProvideFootballDataSourceFactory implements Factory<FootballDataSource> {
  @Override
  public FootballDataSource get() {
    // Each call delegates to the module method again; this factory caches nothing itself.
    return provideFootballDataSource();
  }

  public static MatchesModule_ProvideFootballDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FootballDataSource provideFootballDataSource() {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(MatchesModule.INSTANCE.provideFootballDataSource());
  }

  private static final class InstanceHolder {
    private static final MatchesModule_ProvideFootballDataSourceFactory INSTANCE = new MatchesModule_ProvideFootballDataSourceFactory();
  }
}
