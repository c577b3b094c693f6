/*
 * Registers LiveAudioBottomSheetViewModel with Hilt's view-model lookup through two Dagger
 * modules. KeyModule adds the class's fully qualified name to a set of strings, and BindsModule
 * places the view model in a ViewModel map under that same string, so the two literals must stay
 * identical for the key to find its binding.
 */
package com.cysanix.football.burnley.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveAudioBottomSheetViewModel_HiltModules {
  private LiveAudioBottomSheetViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.live.LiveAudioBottomSheetViewModel")
    public abstract ViewModel binds(LiveAudioBottomSheetViewModel viewModel);
  }
}
