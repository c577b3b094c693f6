/*
 * Supplies the TagsMediator declared by PushModule. get() and the static provideTagsMediator()
 * both delegate to PushModule.INSTANCE and fail fast through Preconditions if that method returns
 * null.
 */
package com.cysanix.football.burnley.push.di;

import com.cysanix.notification.tags.core.data.TagsMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvideTagsMediatorFactory implements Factory<TagsMediator> {
  @Override
  public TagsMediator get() {
    return provideTagsMediator();
  }

  public static PushModule_ProvideTagsMediatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagsMediator provideTagsMediator() {
    return Preconditions.checkNotNullFromProvides(PushModule.INSTANCE.provideTagsMediator());
  }

  /**
   * The factory keeps no state, so one instance is enough; the JVM builds it once, when create()
   * first touches this holder.
   */
  private static final class InstanceHolder {
    private static final PushModule_ProvideTagsMediatorFactory INSTANCE = new PushModule_ProvideTagsMediatorFactory();
  }
}
