/*
 * Dagger module that exposes ICFootballCore's FootballDataSource for injection.
 */
package com.cysanix.football.burnley.matches.di

import com.cysanix.football.core.ICFootballCore
import com.cysanix.football.core.domain.FootballDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object MatchesModule {

    /**
     * Singleton scope means this provider runs once per component, so every injection point shares
     * one instance.
     */
    @Provides
    @Singleton
    fun provideFootballDataSource(): FootballDataSource = ICFootballCore.footballDataSource
}
