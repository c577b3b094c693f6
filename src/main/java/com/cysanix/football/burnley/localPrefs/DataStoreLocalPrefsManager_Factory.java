/*
 * Creates DataStoreLocalPrefsManager instances for Dagger from an Android Context and a
 * CoroutineDispatchers object. Both providers are held unresolved. get fetches the context and
 * then the dispatchers and passes them to newInstance, which calls the constructor, while create
 * only wraps the providers in a new factory.
 */
package com.cysanix.football.burnley.localPrefs;

import android.content.Context;

import com.belralin.icutils.utils.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreLocalPrefsManager_Factory implements Factory<DataStoreLocalPrefsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public DataStoreLocalPrefsManager_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DataStoreLocalPrefsManager get() {
    // Every call builds a separate manager, so a single shared instance can only come from how the
    // binding is scoped, not from this factory.
    return newInstance(contextProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DataStoreLocalPrefsManager_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new DataStoreLocalPrefsManager_Factory(contextProvider, coroutineDispatchersProvider);
  }

  public static DataStoreLocalPrefsManager newInstance(Context context,
      CoroutineDispatchers coroutineDispatchers) {
    return new DataStoreLocalPrefsManager(context, coroutineDispatchers);
  }
}
