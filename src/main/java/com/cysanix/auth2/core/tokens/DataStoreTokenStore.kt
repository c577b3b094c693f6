/*
 * Keeps an auth token and a refresh token per name in a Preferences DataStore, under keys built
 * from the name and the TokenType's enum name. setTokens, getToken and clearTokens switch to the
 * io dispatcher. Writes and clears of a pair happen inside one DataStore edit, so both tokens
 * change in a single transaction. getToken reads one snapshot, while getTokenFlow keeps following
 * the store.
 */
package com.cysanix.auth2.core.tokens

import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.belralin.icutils.utils.CoroutineDispatchers

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 *  The implementation of the token store that stores them in a Jetpack DataStore instance
 *
 *  @property preferencesDataStore The data store the tokens are kept in
 *  @property coroutineDispatchers The coroutineDispatchers used for IO with the data store
 */
class DataStoreTokenStore(
  private val preferencesDataStore: DataStore<Preferences>,
  private val coroutineDispatchers: CoroutineDispatchers,
) : TokenStore {
  override suspend fun setTokens(name: String, authToken: String, refreshToken: String) {
    withContext(coroutineDispatchers.io) {
      val authTokenKey = stringPreferencesKey(getTokenKeyName(name, TokenType.AUTH_TOKEN))
      val refreshTokenKey = stringPreferencesKey(getTokenKeyName(name, TokenType.REFRESH_TOKEN))
      updateDataStore(authTokenKey, authToken, refreshTokenKey, refreshToken)
    }
  }

  /**
   * first() takes the current snapshot and stops collecting; a missing key gives null.
   */
  override suspend fun getToken(name: String, tokenType: TokenType): String? = withContext(coroutineDispatchers.io) {
    val tokenKey = stringPreferencesKey(getTokenKeyName(name, tokenType))
    preferencesDataStore.data.first()[tokenKey]
  }

  override suspend fun clearTokens(name: String) {
    withContext(coroutineDispatchers.io) {
      val authTokenKey = stringPreferencesKey(getTokenKeyName(name, TokenType.AUTH_TOKEN))
      val refreshTokenKey = stringPreferencesKey(getTokenKeyName(name, TokenType.REFRESH_TOKEN))
      clearDataStore(authTokenKey, refreshTokenKey)
    }
  }

  /**
   * The flow emits again whenever any preference in the store changes, not only this token, so
   * repeated equal values can appear.
   */
  override fun getTokenFlow(name: String, tokenType: TokenType): Flow<String?> {
    return preferencesDataStore.data.map {
      it[stringPreferencesKey(getTokenKeyName(name, tokenType))]
    }
  }

  @VisibleForTesting
  internal suspend fun updateDataStore(
    authTokenKey: Preferences.Key<String>,
    authToken: String,
    refreshTokenKey: Preferences.Key<String>,
    refreshToken: String
  ) {
    // edit applies the block to a mutable copy and persists both entries together, or neither if
    // the block throws.
    preferencesDataStore.edit { preferences ->
      preferences.addOrClearEntry(authTokenKey, authToken)
      preferences.addOrClearEntry(refreshTokenKey, refreshToken)
    }
  }

  @VisibleForTesting
  internal suspend fun clearDataStore(
    authTokenKey: Preferences.Key<String>,
    refreshTokenKey: Preferences.Key<String>
  ) {
    preferencesDataStore.edit { preferences ->
      preferences.remove(authTokenKey)
      preferences.remove(refreshTokenKey)
    }
  }

  /**
   * A null value removes the key instead of storing it; updateDataStore passes non-null Strings,
   * so from there it always sets.
   */
  @VisibleForTesting
  internal fun <T> MutablePreferences.addOrClearEntry(key: Preferences.Key<T>, value: T?) {
    if (value == null) {
      remove(key)
    } else {
      set(key, value)
    }
  }

  /**
   * For name "main" and TokenType.AUTH_TOKEN this gives "main_AUTH_TOKEN".
   */
  @VisibleForTesting
  internal fun getTokenKeyName(
    name: String,
    tokenType: TokenType
  ): String = "${name}_${tokenType.name}"
}
