/*
 * Supplies the remote-config API key string. Each get() call fetches a Context from the provider
 * and passes it to BridgeModule, with no caching here. A null result from the module throws rather
 * than being injected.
 */
package com.cysanix.football.burnley.bridge.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BridgeModule_ProvideRemoteConfigApiKeyFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public BridgeModule_ProvideRemoteConfigApiKeyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Because the Context is fetched again on every call, the key is recomputed each time the key
    // is requested.
    return provideRemoteConfigApiKey(contextProvider.get());
  }

  public static BridgeModule_ProvideRemoteConfigApiKeyFactory create(
      Provider<Context> contextProvider) {
    return new BridgeModule_ProvideRemoteConfigApiKeyFactory(contextProvider);
  }

  public static String provideRemoteConfigApiKey(Context context) {
    return Preconditions.checkNotNullFromProvides(BridgeModule.INSTANCE.provideRemoteConfigApiKey(context));
  }
}
