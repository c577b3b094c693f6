/*
 * Builds OnLiveItemClickedUseCase for Dagger from two providers, one for the StreamPlay
 * live-content helper and one for the navigator. get resolves the helper first, then the
 * navigator, and passes both to newInstance, which calls the constructor. create merely stores the
 * providers in a new factory, so nothing is resolved until get is called.
 */
package com.cysanix.football.burnley.live;

import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnLiveItemClickedUseCase_Factory implements Factory<OnLiveItemClickedUseCase> {
  private final Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  public OnLiveItemClickedUseCase_Factory(
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider,
      Provider<Navigator> navigatorProvider) {
    this.streamPlayLiveContentHelperProvider = streamPlayLiveContentHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OnLiveItemClickedUseCase get() {
    // Each call returns a new use case holding whatever the two providers hand out at that moment.
    return newInstance(streamPlayLiveContentHelperProvider.get(), navigatorProvider.get());
  }

  public static OnLiveItemClickedUseCase_Factory create(
      Provider<StreamPlayLiveContentHelper> streamPlayLiveContentHelperProvider,
      Provider<Navigator> navigatorProvider) {
    return new OnLiveItemClickedUseCase_Factory(streamPlayLiveContentHelperProvider, navigatorProvider);
  }

  public static OnLiveItemClickedUseCase newInstance(
      StreamPlayLiveContentHelper streamPlayLiveContentHelper, Navigator navigator) {
    return new OnLiveItemClickedUseCase(streamPlayLiveContentHelper, navigator);
  }
}
