/*
 * Dagger module that makes BroadcastersRepository the single implementation injected wherever
 * BroadcastersDataSource is requested.
 */
package com.cysanix.football.burnley.broadcasters.di

import com.cysanix.football.burnley.broadcasters.data.BroadcastersRepository
import com.cysanix.football.burnley.broadcasters.domain.BroadcastersDataSource

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class BroadcastersBinds {
  @Binds
  @Singleton
  internal abstract fun bindBroadcastersDataSource(
    broadcastersRepository: BroadcastersRepository
  ): BroadcastersDataSource
}
