/*
 * Stores whether onboarding was seen in a Preferences DataStore. Reads return a flow, and writes
 * run on the IO dispatcher.
 */
package com.cysanix.football.burnley.localPrefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.belralin.icutils.utils.CoroutineDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DataStoreLocalPrefsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers
): LocalPrefsManager {

    /**
     * The DataStore is created lazily through the delegate and is backed by a file named after
     * DATA_STORE_NAME.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)

    /**
     * Emits false until the key has been written, then emits again each time an edit changes the
     * stored preferences.
     */
    override val hasSeenOnboarding: Flow<Boolean> =
        context.dataStore.data.map { preferences ->
            preferences[HAS_SEEN_ONBOARDING_KEY] ?: false
        }

    override suspend fun setHasSeenOnboarding(value: Boolean) {
        withContext(coroutineDispatchers.io) {
            // The edit is applied atomically and suspends until it is saved, after which
            // collectors of hasSeenOnboarding get the new value.
            context.dataStore.edit { settings ->
                settings[HAS_SEEN_ONBOARDING_KEY] = value
            }
        }
    }

    companion object {
        private const val DATA_STORE_NAME = "Preferences"
        /**
         * The name is the stored identifier, so renaming it makes values saved earlier read as
         * false.
         */
        private val HAS_SEEN_ONBOARDING_KEY = booleanPreferencesKey(name = "HAS_SEEN_ONBOARDING_KEY")
    }
}
