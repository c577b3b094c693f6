/*
 * Builds SharedPreferences from a Context: get() resolves the context through the injected
 * provider and hands it to the shared AppModule, whose result must be non-null.
 */
package com.cysanix.football.burnley.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  /**
   * Queried on every get(), so each call passes on the context this provider yields at that time.
   */
  private final Provider<Context> appProvider;

  public AppModule_ProvideSharedPrefsFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(appProvider.get());
  }

  /**
   * Returns a new factory on each call, one per provider passed in.
   */
  public static AppModule_ProvideSharedPrefsFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideSharedPrefsFactory(appProvider);
  }

  public static SharedPreferences provideSharedPrefs(Context app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPrefs(app));
  }
}
