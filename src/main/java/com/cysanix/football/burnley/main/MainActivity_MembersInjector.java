/*
 * Fills MainActivity's injected fields after the activity exists, because Android instantiates
 * activities itself and they cannot receive constructor arguments. injectMembers resolves the
 * navigator provider and then the live-content helper provider, and writes each value through a
 * static method that assigns the field directly.
 */
package com.cysanix.football.burnley.main;

import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.video.streamamg.streamplay.StreamPlayLiveContentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StreamPlayLiveContentHelper> streamLiveContentHelperProvider;

  public MainActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<StreamPlayLiveContentHelper> streamLiveContentHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.streamLiveContentHelperProvider = streamLiveContentHelperProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Navigator> navigatorProvider,
      Provider<StreamPlayLiveContentHelper> streamLiveContentHelperProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, streamLiveContentHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both fields are overwritten on every call, so injecting the same activity twice replaces the
    // earlier references.
    injectNavigator(instance, navigatorProvider.get());
    injectStreamLiveContentHelper(instance, streamLiveContentHelperProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, which compiles only because the field
   * is not private.
   */
  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStreamLiveContentHelper(MainActivity instance,
      StreamPlayLiveContentHelper streamLiveContentHelper) {
    instance.streamLiveContentHelper = streamLiveContentHelper;
  }
}
