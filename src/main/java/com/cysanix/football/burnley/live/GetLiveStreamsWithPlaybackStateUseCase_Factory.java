/*
 * Builds GetLiveStreamsWithPlaybackStateUseCase instances for Dagger from a single provider of
 * StreamPlayLiveContentHelper. Each get call asks that provider for a helper and passes it to
 * newInstance, which calls the constructor. create only wraps a provider in a new factory, and
 * newInstance can be called directly with a helper that is already resolved.
 */
package com.cysanix.football.burnley.live;

import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLiveStreamsWithPlaybackStateUseCase_Factory implements Factory<GetLiveStreamsWithPlaybackStateUseCase> {
  private final Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider;

  public GetLiveStreamsWithPlaybackStateUseCase_Factory(
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider) {
    this.streamPlayLiveContentHelperProvider = streamPlayLiveContentHelperProvider;
  }

  @Override
  public GetLiveStreamsWithPlaybackStateUseCase get() {
    // A new use case is built on every call; the provider is queried each time rather than its
    // result being cached here.
    return newInstance(streamPlayLiveContentHelperProvider.get());
  }

  public static GetLiveStreamsWithPlaybackStateUseCase_Factory create(
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider) {
    return new GetLiveStreamsWithPlaybackStateUseCase_Factory(streamPlayLiveContentHelperProvider);
  }

  public static GetLiveStreamsWithPlaybackStateUseCase newInstance(
      StreamPlayLiveContentHelper streamPlayLiveContentHelper) {
    return new GetLiveStreamsWithPlaybackStateUseCase(streamPlayLiveContentHelper);
  }
}
