/*
 * Supplies the remote config client's parts to the app-wide Hilt component. These are the Retrofit
 * service at a base URL from string resources, the API key from build config, the Room database
 * with its DAO, and a rate limiter over SharedPreferences. The service depends on the named base
 * URL and the DAO on the database, so those must stay resolvable under the same names.
 */
package com.cysanix.football.burnley.config.di

import android.content.Context
import android.content.SharedPreferences
import com.belralin.icutils.utils.ratelimiter.RateLimiter
import com.cysanix.football.burnley.BuildConfig
import com.cysanix.football.burnley.R
import com.cysanix.football.burnley.config.data.api.RemoteConfigService
import com.cysanix.football.burnley.config.data.db.RemoteConfigDao
import com.cysanix.football.burnley.config.data.db.RemoteConfigDatabase
import com.cysanix.network2.core.ICNetwork
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.time.Duration
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The remote config client. The JVM names keep the names that the given Hilt component calls.
 */
@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    /** The config is fetched again at most once in this window, unless a caller forces it. */
    private val FETCH_WINDOW: Duration = Duration.ofMinutes(15)

    /**
     * Retrofit requires the base URL to end in a slash; otherwise baseUrl throws
     * IllegalArgumentException.
     */
    @Provides
    @Singleton
    @JvmName("provideRemoteConfigService\$remote_config_prodRelease")
    internal fun provideRemoteConfigService(@Named("remoteConfigBaseUrl") baseUrl: String): RemoteConfigService =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(ICNetwork.defaultClient)
            .addConverterFactory(ICNetwork.converterFactory)
            .build()
            .create(RemoteConfigService::class.java)

    @Provides
    @Named("remoteConfigBaseUrl")
    fun provideRemoteConfigBaseUrl(@ApplicationContext context: Context): String =
        context.getString(R.string.remote_config_base_url)

    @Provides
    @Named("remoteConfigApiKey")
    fun provideRemoteConfigApiKey(): String = BuildConfig.REMOTE_CONFIG_API_KEY

    @Provides
    @Singleton
    @JvmName("provideRemoteConfigDatabase\$remote_config_prodRelease")
    internal fun provideRemoteConfigDatabase(@ApplicationContext context: Context): RemoteConfigDatabase =
        RemoteConfigDatabase.buildDatabase(context)

    /**
     * Not scoped: each injection asks the database, whose remoteConfigDao returns the same DAO
     * every time.
     */
    @Provides
    @JvmName("provideRemoteConfigDao\$remote_config_prodRelease")
    internal fun provideRemoteConfigDao(database: RemoteConfigDatabase): RemoteConfigDao = database.remoteConfigDao()

    /**
     * The limiter is keyed by remoteConfigLastFetch in the injected SharedPreferences, with
     * FETCH_WINDOW as its window.
     */
    @Provides
    @Named("remoteConfigRateLimiter")
    @JvmName("provideRemoteConfigRateLimiter\$remote_config_prodRelease")
    internal fun provideRemoteConfigRateLimiter(sharedPreferences: SharedPreferences): RateLimiter =
        RateLimiter(sharedPreferences, "remoteConfigLastFetch", FETCH_WINDOW)
}
