/*
 * Supplies a WorkManager to Dagger by passing the application Context from its provider into
 * TicketingModule.provideWorkManager. Because it depends on a Context provider, create() builds a
 * new factory around each provider instead of returning a shared instance.
 */
package com.cysanix.football.burnley.ticketing.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketingModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> appContextProvider;

  public TicketingModule_ProvideWorkManagerFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is fetched from the provider on every get() and is never stored here.
    return provideWorkManager(appContextProvider.get());
  }

  public static TicketingModule_ProvideWorkManagerFactory create(
      Provider<Context> appContextProvider) {
    return new TicketingModule_ProvideWorkManagerFactory(appContextProvider);
  }

  public static WorkManager provideWorkManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(TicketingModule.INSTANCE.provideWorkManager(appContext));
  }
}
