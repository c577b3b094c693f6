/*
 * Supplies two app-wide singletons to Hilt: the tickets data source held by the Ticketing entry
 * point, and the WorkManager built from the application context.
 */
package com.cysanix.football.burnley.ticketing.di

import android.content.Context
import androidx.work.WorkManager
import com.cysanix.ticketing.core.Ticketing
import com.cysanix.ticketing.core.domain.TicketsDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TicketingModule {

    @Singleton
    @Provides
    fun provideTicketsDataSource(): TicketsDataSource {
        // Returns the instance that Ticketing already holds; with the singleton scope, every
        // injection site receives this same object.
        return Ticketing.ticketsDataSource
    }

    @Provides
    @Singleton
    fun provideWorkManager(
        @ApplicationContext appContext: Context,
    ): WorkManager {
        return WorkManager.getInstance(appContext)
    }
}
