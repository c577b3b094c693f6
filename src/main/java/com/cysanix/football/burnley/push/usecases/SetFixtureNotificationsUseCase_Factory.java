/*
 * Builds SetFixtureNotificationsUseCase objects from three providers: coroutine dispatchers, a
 * TagsMediator and a Navigator. get() reads one value from each provider and routes them through
 * newInstance() to the use case constructor. create() only stores the providers in a new factory,
 * so nothing is resolved until get() runs.
 */
package com.cysanix.football.burnley.push.usecases;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.notification.tags.core.data.TagsMediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFixtureNotificationsUseCase_Factory implements Factory<SetFixtureNotificationsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<TagsMediator> tagsMediatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public SetFixtureNotificationsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TagsMediator> tagsMediatorProvider, Provider<Navigator> navigatorProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.tagsMediatorProvider = tagsMediatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SetFixtureNotificationsUseCase get() {
    // Every call queries all three providers again and constructs a new use case, so whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(dispatchersProvider.get(), tagsMediatorProvider.get(), navigatorProvider.get());
  }

  public static SetFixtureNotificationsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TagsMediator> tagsMediatorProvider, Provider<Navigator> navigatorProvider) {
    return new SetFixtureNotificationsUseCase_Factory(dispatchersProvider, tagsMediatorProvider, navigatorProvider);
  }

  /**
   * Parameter order matches the use case constructor, with dispatchers first, mediator second and
   * navigator third; TagsHelper_Factory takes its mediator before its dispatchers instead.
   */
  public static SetFixtureNotificationsUseCase newInstance(CoroutineDispatchers dispatchers,
      TagsMediator tagsMediator, Navigator navigator) {
    return new SetFixtureNotificationsUseCase(dispatchers, tagsMediator, navigator);
  }
}
