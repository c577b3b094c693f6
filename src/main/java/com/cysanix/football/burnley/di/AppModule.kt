/*
 * Tells Hilt how to build app-wide dependencies: coroutine dispatchers and scope, shared
 * preferences, and the video, auth, profile and analytics data sources. All providers except the
 * application scope are @Singleton, so Hilt builds each of those once per application component
 * and reuses it. The SDK-backed providers return values read off library-level objects at first
 * injection. Both auth providers read from ICAuth at that point.
 */
package com.cysanix.football.burnley.di

import android.content.Context
import android.content.SharedPreferences
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.analytics.core.ICAnalytics
import com.cysanix.analytics.core.domain.AnalyticsDataSource
import com.cysanix.auth2.core.AuthProvider
import com.cysanix.auth2.core.AuthProviderKey
import com.cysanix.auth2.core.ICAuth
import com.cysanix.auth2.core.ICAuthDefaultAuthProviderKey
import com.cysanix.auth2.core.MissingAuthProviderException
import com.cysanix.football.burnley.R
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.profile.core.FanscoreProfile
import com.cysanix.fs2.profile.core.domain.ProfileDataSource
import com.cysanix.video.streamamg.core.StreamCore
import com.cysanix.video.streamamg.core.domain.VideoGatewayDataSource
import com.cysanix.video.streamamg.streamplay.StreamPlay
import com.cysanix.video.streamamg.streamplay.domain.StreamPlayDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * One shared dispatcher set, taken as a dependency by the application scope below and by use
     * cases such as the teams lookup.
     */
    @Singleton
    @Provides
    fun provideCoroutineDispatchers() = CoroutineDispatchers()

    @Named("applicationScope")
    @Provides
    fun provideApplicationCoroutineScope(dispatchers: CoroutineDispatchers): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the scope or its siblings; since
        // this has no @Singleton, each injection point gets its own new scope.
        return CoroutineScope(SupervisorJob() + dispatchers.main)
    }

    /**
     * The preferences file is named after the app_name string and is private to this app.
     */
    @Singleton
    @Provides
    fun provideSharedPrefs(@ApplicationContext app: Context): SharedPreferences =
        app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE)


    // VIDEO
    @Singleton
    @Provides
    fun provideVideoGatewayDataSource(): VideoGatewayDataSource {
        return StreamCore.videoGatewayDataSource
    }

    @Singleton
    @Provides
    fun provideStreamPlayDataSource(): StreamPlayDataSource {
        return StreamPlay.streamPlayDataSource
    }


    // AUTH
    @Singleton
    @Provides
    fun provideFanscoreAuthProvider(): FanscoreAuthProvider {
        val key: AuthProviderKey = ICAuthDefaultAuthProviderKey
        // Look up the provider registered under the default key
        val provider = ICAuth._providers[key] ?: ICAuth._providers[ICAuthDefaultAuthProviderKey]
        // A missing entry, or one of another type, ends in MissingAuthProviderException instead of
        // a null dependency.
        return provider as? FanscoreAuthProvider ?: throw MissingAuthProviderException
    }

    @Singleton
    @Provides
    fun provideProfileDataSource(): ProfileDataSource {
        return FanscoreProfile.profileDataSource
    }

    @Singleton
    @Provides
    fun provideAuthProvider(): AuthProvider {
        return ICAuth.getProvider()
    }

    //Analytics
    @Singleton
    @Provides
    fun provideAnalyticsDataSource(): AnalyticsDataSource {
        return ICAnalytics.analyticsDataSource
    }
}
