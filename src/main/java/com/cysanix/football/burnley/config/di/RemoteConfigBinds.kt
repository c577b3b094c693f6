/*
 * Lets Hilt hand RemoteConfigRepository to anything that asks for RemoteConfigDataSource, as one
 * instance in the app-wide singleton component.
 */
package com.cysanix.football.burnley.config.di

import com.cysanix.football.burnley.config.data.RemoteConfigRepository
import com.cysanix.football.burnley.config.domain.RemoteConfigDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface RemoteConfigBinds {
    @Binds
    @Singleton
    fun bindRemoteConfigDataSource(repository: RemoteConfigRepository): RemoteConfigDataSource
}
