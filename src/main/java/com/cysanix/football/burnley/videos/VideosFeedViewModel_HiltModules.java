/*
 * Registers VideosFeedViewModel with Hilt: BindsModule puts it into a ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.cysanix.football.burnley.videos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideosFeedViewModel_HiltModules {
  private VideosFeedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cysanix.football.burnley.videos.VideosFeedViewModel")
    public abstract ViewModel binds(VideosFeedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey literal above; if the class is renamed or moved, both literals
      // must change together.
      return "com.cysanix.football.burnley.videos.VideosFeedViewModel";
    }
  }
}
