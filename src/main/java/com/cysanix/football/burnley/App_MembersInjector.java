/*
 * Fills the injected fields of an App instance from four providers captured at construction.
 * injectMembers resolves three of them at once and hands over the fourth as a provider, so App can
 * resolve it later. Each field write is also a static method that assigns the field directly,
 * which means those fields of App must be reachable from this package.
 */
package com.cysanix.football.burnley;

import com.belralin.icutils.utils.CoroutineDispatchers;
import com.cysanix.football.burnley.push.TagsHelper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<String> bridgeClientIdProvider;

  private final Provider<TagsHelper> tagsHelperProvider;

  public App_MembersInjector(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<String> bridgeClientIdProvider, Provider<TagsHelper> tagsHelperProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.bridgeClientIdProvider = bridgeClientIdProvider;
    this.tagsHelperProvider = tagsHelperProvider;
  }

  public static MembersInjector<App> create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<String> bridgeClientIdProvider, Provider<TagsHelper> tagsHelperProvider) {
    return new App_MembersInjector(coroutineDispatchersProvider, applicationScopeProvider, bridgeClientIdProvider, tagsHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() runs at injection time in this order, so a binding that fails to build stops
    // injection before the later fields are set.
    injectCoroutineDispatchers(instance, coroutineDispatchersProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectBridgeClientId(instance, bridgeClientIdProvider.get());
    // Passes the provider itself instead of calling get(), so no TagsHelper is created during
    // injection. App decides when, and how often, to ask for one.
    injectTagsHelperProvider(instance, tagsHelperProvider);
  }

  public static void injectCoroutineDispatchers(App instance,
      CoroutineDispatchers coroutineDispatchers) {
    instance.coroutineDispatchers = coroutineDispatchers;
  }

  /**
   * The qualifier selects the CoroutineScope binding named applicationScope, so the binding must
   * carry the same name.
   */
  @Named("applicationScope")
  public static void injectApplicationScope(App instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @Named("bridgeClientId")
  public static void injectBridgeClientId(App instance, String bridgeClientId) {
    instance.bridgeClientId = bridgeClientId;
  }

  public static void injectTagsHelperProvider(App instance,
      Provider<TagsHelper> tagsHelperProvider) {
    instance.tagsHelperProvider = tagsHelperProvider;
  }
}
