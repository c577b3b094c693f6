/*
 * Creates a BroadcastersService from a String base URL. Each get() call reads the URL provider and
 * passes its value to the module method of the same name, so a new service is created on each call
 * unless the module caches it. A null service from the module throws rather than being injected.
 */
package com.cysanix.football.burnley.broadcasters.di;

import com.cysanix.football.burnley.broadcasters.data.BroadcastersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastersModule_ProvideBroadcastersService$broadcasters_prodReleaseFactory implements Factory<BroadcastersService> {
  private final Provider<String> baseUrlProvider;

  public BroadcastersModule_ProvideBroadcastersService$broadcasters_prodReleaseFactory(
      Provider<String> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public BroadcastersService get() {
    // The URL is read at the moment get() is called rather than when the factory is built, so
    // whatever the provider returns at that time is used.
    return provideBroadcastersService$broadcasters_prodRelease(baseUrlProvider.get());
  }

  public static BroadcastersModule_ProvideBroadcastersService$broadcasters_prodReleaseFactory create(
      Provider<String> baseUrlProvider) {
    return new BroadcastersModule_ProvideBroadcastersService$broadcasters_prodReleaseFactory(baseUrlProvider);
  }

  public static BroadcastersService provideBroadcastersService$broadcasters_prodRelease(
      String baseUrl) {
    return Preconditions.checkNotNullFromProvides(BroadcastersModule.INSTANCE.provideBroadcastersService$broadcasters_prodRelease(baseUrl));
  }
}
