/*
 * Supplies a BridgeEventsDataSource from the BridgeModule singleton. Each get() call asks the
 * module again, so whether callers share one data source depends on the module. The lazily built
 * holder returns the same factory object from every create() call.
 */
package com.cysanix.football.burnley.bridge.di;

import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BridgeModule_ProvideBridgeEventsDataSourceFactory implements Factory<BridgeEventsDataSource> {
  @Override
  public BridgeEventsDataSource get() {
    return provideBridgeEventsDataSource();
  }

  public static BridgeModule_ProvideBridgeEventsDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeEventsDataSource provideBridgeEventsDataSource() {
    // Throws a NullPointerException instead of passing null on to whatever injects the events data
    // source.
    return Preconditions.checkNotNullFromProvides(BridgeModule.INSTANCE.provideBridgeEventsDataSource());
  }

  private static final class InstanceHolder {
    private static final BridgeModule_ProvideBridgeEventsDataSourceFactory INSTANCE = new BridgeModule_ProvideBridgeEventsDataSourceFactory();
  }
}
