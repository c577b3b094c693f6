/*
 * Keeps the app context and dispatchers given to init, and from them lazily builds the encrypted
 * credentials preferences and the DataStore token store. Both lazy values read lateinit fields, so
 * touching either before init throws UninitializedPropertyAccessException. After first access each
 * keeps the context it was built with, so a later init call does not rebuild it.
 */
package com.cysanix.auth2.core

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.tokens.DataStoreTokenStore

internal object ServiceLocator {
    /**
     * SharedPreferencesMigration copies the entries from the same-named SharedPreferences file
     * into this DataStore on first read.
     */
    private val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(
        name = TOKEN_STORE_PREFS,  // This is our old Shared Preferences name so we can migrate
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, TOKEN_STORE_PREFS))
        }
    )

    private const val TOKEN_STORE_PREFS = "TOKEN_STORE_PREFS"

    private const val CREDENTIALS_STORE_PREFS = "CREDENTIALS_STORE_PREFS"

    /**
     * A new spec is built on each read: 256-bit AES-GCM with no padding, under MasterKey's default
     * alias so that an existing key is reused.
     */
    private val keyGenParamSpec: KeyGenParameterSpec
        get() = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

    internal lateinit var coroutineDispatchers: CoroutineDispatchers
    internal lateinit var appContext: Context

    internal val encryptedCredentialsStorePreferences by lazy {
        val masterKeyBuilder = MasterKey.Builder(appContext)
        masterKeyBuilder.setKeyGenParameterSpec(keyGenParamSpec)

        EncryptedSharedPreferences.create(
            appContext,
            CREDENTIALS_STORE_PREFS,
            masterKeyBuilder.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }

    internal val tokenStore by lazy { DataStoreTokenStore(appContext.preferencesDataStore, coroutineDispatchers) }

    fun init(appContext: Context, coroutineDispatchers: CoroutineDispatchers) {
        ServiceLocator.appContext = appContext
        ServiceLocator.coroutineDispatchers = coroutineDispatchers
    }
}
