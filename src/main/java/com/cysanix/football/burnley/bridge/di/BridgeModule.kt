/*
 * Gives Dagger the bridge dependencies: both data sources come from properties of ICBridge and
 * ICBridgeEvents, and the client id string is read from app resources through the application
 * context.
 */
package com.cysanix.football.burnley.bridge.di

import android.content.Context
import com.cysanix.bridge.core.ICBridge
import com.cysanix.bridge.core.domain.BridgeDataSource
import com.cysanix.bridge.events.core.ICBridgeEvents
import com.cysanix.bridge.events.core.domain.BridgeEventsDataSource
import com.cysanix.football.burnley.bridge.R
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
object BridgeModule {

    @Singleton
    @Provides
    fun provideBridgeDataSource(): BridgeDataSource {
        return ICBridge.bridgeRepository
    }

    @Named("bridgeClientId")
    @Provides
    @Singleton
    fun provideRemoteConfigApiKey(@ApplicationContext context: Context): String {
        return context.getString(R.string.bridge_client_id)
    }

    @Provides
    @Singleton
    fun provideBridgeEventsDataSource(): BridgeEventsDataSource {
        return ICBridgeEvents.bridgeEventsRepository
    }
}
