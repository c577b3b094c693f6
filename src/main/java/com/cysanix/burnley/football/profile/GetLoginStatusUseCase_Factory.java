/*
 * Dagger factory for GetLoginStatusUseCase. It holds two providers, one for the auth provider and
 * one for the profile data source; get() resolves both and hands them to newInstance, which calls
 * the use case constructor. create only wraps the providers and resolves nothing.
 */
package com.cysanix.burnley.football.profile;

import com.cysanix.fs2.auth.FanscoreAuthProvider;
import com.cysanix.fs2.profile.core.domain.ProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginStatusUseCase_Factory implements Factory<GetLoginStatusUseCase> {
  private final Provider<FanscoreAuthProvider> fanscoreAuthProvider;

  private final Provider<ProfileDataSource> profileDataSourceProvider;

  public GetLoginStatusUseCase_Factory(Provider<FanscoreAuthProvider> fanscoreAuthProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    this.fanscoreAuthProvider = fanscoreAuthProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public GetLoginStatusUseCase get() {
    // Both providers are resolved here rather than in the constructor, so neither dependency is
    // obtained until get() is called.
    return newInstance(fanscoreAuthProvider.get(), profileDataSourceProvider.get());
  }

  public static GetLoginStatusUseCase_Factory create(
      Provider<FanscoreAuthProvider> fanscoreAuthProvider,
      Provider<ProfileDataSource> profileDataSourceProvider) {
    return new GetLoginStatusUseCase_Factory(fanscoreAuthProvider, profileDataSourceProvider);
  }

  public static GetLoginStatusUseCase newInstance(FanscoreAuthProvider fanscoreAuthProvider,
      ProfileDataSource profileDataSource) {
    return new GetLoginStatusUseCase(fanscoreAuthProvider, profileDataSource);
  }
}
