/*
 * Supplies a BridgeDataSource by asking the BridgeModule singleton for one on every get() call,
 * with no caching here. A null result from the module throws rather than being injected. One
 * shared factory object serves every create() call.
 */
package com.cysanix.football.burnley.bridge.di;

import com.cysanix.bridge.core.domain.BridgeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeModule_ProvideBridgeDataSourceFactory implements Factory<BridgeDataSource> {
  @Override
  public BridgeDataSource get() {
    return provideBridgeDataSource();
  }

  public static BridgeModule_ProvideBridgeDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeDataSource provideBridgeDataSource() {
    // Checks the module's result for null and throws if the @Provides method returned null.
    return Preconditions.checkNotNullFromProvides(BridgeModule.INSTANCE.provideBridgeDataSource());
  }

  private static final class InstanceHolder {
    private static final BridgeModule_ProvideBridgeDataSourceFactory INSTANCE = new BridgeModule_ProvideBridgeDataSourceFactory();
  }
}
