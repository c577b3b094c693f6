/*
 * Supplies the broadcasters base URL string by passing a Context from its provider to
 * BroadcastersModule. The module is asked again on every get() call, and a null result throws
 * rather than being injected.
 */
package com.cysanix.football.burnley.broadcasters.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastersModule_ProvideBroadcastersBaseUrlFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public BroadcastersModule_ProvideBroadcastersBaseUrlFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideBroadcastersBaseUrl(contextProvider.get());
  }

  public static BroadcastersModule_ProvideBroadcastersBaseUrlFactory create(
      Provider<Context> contextProvider) {
    return new BroadcastersModule_ProvideBroadcastersBaseUrlFactory(contextProvider);
  }

  public static String provideBroadcastersBaseUrl(Context context) {
    // Throws a NullPointerException if the module returns null for the URL.
    return Preconditions.checkNotNullFromProvides(BroadcastersModule.INSTANCE.provideBroadcastersBaseUrl(context));
  }
}
