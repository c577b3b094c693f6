/*
 * Builds TableViewModel instances from a single FootballDataSource provider. get resolves the
 * provider on every call and passes the value to newInstance, which calls the constructor. create
 * is a static wrapper around the constructor, and each get call yields a new view model.
 */
package com.cysanix.football.burnley.matches.table;

import com.cysanix.football.core.domain.FootballDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TableViewModel_Factory implements Factory<TableViewModel> {
  private final Provider<FootballDataSource> footballDataSourceProvider;

  public TableViewModel_Factory(Provider<FootballDataSource> footballDataSourceProvider) {
    this.footballDataSourceProvider = footballDataSourceProvider;
  }

  @Override
  public TableViewModel get() {
    return newInstance(footballDataSourceProvider.get());
  }

  public static TableViewModel_Factory create(
      Provider<FootballDataSource> footballDataSourceProvider) {
    return new TableViewModel_Factory(footballDataSourceProvider);
  }

  public static TableViewModel newInstance(FootballDataSource footballDataSource) {
    return new TableViewModel(footballDataSource);
  }
}
