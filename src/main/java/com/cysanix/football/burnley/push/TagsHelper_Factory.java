/*
 * Builds TagsHelper objects from two providers, one for a TagsMediator and one for coroutine
 * dispatchers. get() takes one value from each provider and passes them to newInstance(), which
 * calls the TagsHelper constructor with the mediator first. create() only wraps the providers in a
 * new factory, and newInstance() serves callers that already hold both values.
 */
package com.cysanix.football.burnley.push;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.notification.tags.core.data.TagsMediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagsHelper_Factory implements Factory<TagsHelper> {
  private final Provider<TagsMediator> tagsMediatorProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public TagsHelper_Factory(Provider<TagsMediator> tagsMediatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.tagsMediatorProvider = tagsMediatorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TagsHelper get() {
    // Both providers are queried on every call, so each get() yields a new TagsHelper.
    return newInstance(tagsMediatorProvider.get(), dispatchersProvider.get());
  }

  public static TagsHelper_Factory create(Provider<TagsMediator> tagsMediatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new TagsHelper_Factory(tagsMediatorProvider, dispatchersProvider);
  }

  public static TagsHelper newInstance(TagsMediator tagsMediator,
      CoroutineDispatchers dispatchers) {
    return new TagsHelper(tagsMediator, dispatchers);
  }
}
