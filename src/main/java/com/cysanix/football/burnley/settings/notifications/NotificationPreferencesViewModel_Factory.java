/*
 * Builds NotificationPreferencesViewModel objects from providers of a TagsMediator, coroutine
 * dispatchers and a Navigator. get() pulls one value from each provider and passes them through
 * newInstance() to the view model constructor. create() only records the providers, so the
 * dependency lookups happen lazily, once per get().
 */
package com.cysanix.football.burnley.settings.notifications;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.navigation.Navigator;
import com.cysanix.notification.tags.core.data.TagsMediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPreferencesViewModel_Factory implements Factory<NotificationPreferencesViewModel> {
  private final Provider<TagsMediator> tagsMediatorProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Navigator> navigatorProvider;

  public NotificationPreferencesViewModel_Factory(Provider<TagsMediator> tagsMediatorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<Navigator> navigatorProvider) {
    this.tagsMediatorProvider = tagsMediatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NotificationPreferencesViewModel get() {
    // Arguments go mediator first, then dispatchers, then navigator, which is the order
    // newInstance() and the constructor expect.
    return newInstance(tagsMediatorProvider.get(), dispatchersProvider.get(), navigatorProvider.get());
  }

  public static NotificationPreferencesViewModel_Factory create(
      Provider<TagsMediator> tagsMediatorProvider, Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<Navigator> navigatorProvider) {
    return new NotificationPreferencesViewModel_Factory(tagsMediatorProvider, dispatchersProvider, navigatorProvider);
  }

  /**
   * Callers that already hold the three values can construct the view model directly here without
   * going through the providers; each call returns a new object.
   */
  public static NotificationPreferencesViewModel newInstance(TagsMediator tagsMediator,
      CoroutineDispatchers dispatchers, Navigator navigator) {
    return new NotificationPreferencesViewModel(tagsMediator, dispatchers, navigator);
  }
}
