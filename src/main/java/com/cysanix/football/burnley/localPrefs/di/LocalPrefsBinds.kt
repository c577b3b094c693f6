/*
 * Dagger module binding the LocalPrefsManager interface to DataStoreLocalPrefsManager, so any
 * injection of the interface receives that implementation as a singleton.
 */
package com.cysanix.football.burnley.localPrefs.di

import com.cysanix.football.burnley.localPrefs.DataStoreLocalPrefsManager
import com.cysanix.football.burnley.localPrefs.LocalPrefsManager
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LocalPrefsBinds {
    @Singleton
    @Binds
    abstract fun providePrefsManager(dataStoreLocalPrefsManager: DataStoreLocalPrefsManager): LocalPrefsManager
}
