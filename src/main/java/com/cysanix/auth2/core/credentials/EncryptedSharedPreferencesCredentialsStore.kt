/*
 * Keeps an identifier and password per name in encrypted shared preferences, under two keys
 * derived from that name. setCredentials and clearCredentials change both keys in one editor
 * before applying it, so the pair is written or removed together. getCredentials reads each key on
 * its own and returns null for whichever is absent.
 */
package com.cysanix.auth2.core.credentials

import androidx.annotation.VisibleForTesting
import androidx.security.crypto.EncryptedSharedPreferences

/**
 *  The implementation of the credentials store that stores them in an EncryptedSharedPreferences instance
 *
 *  @property sharedPreferences The encrypted shared preferences the credentials are kept in
 */
@Suppress("DEPRECATION")
class EncryptedSharedPreferencesCredentialsStore(
  private val sharedPreferences: EncryptedSharedPreferences,
) : CredentialsStore {
  companion object {
    internal const val IDENTIFIER_TYPE = "IDENTIFIER"
    internal const val PASSWORD_TYPE = "PASSWORD"
  }

  override fun setCredentials(name: String, identifier: String, password: String) {
    sharedPreferences.edit()
      .putString(getCredentialKey(name, IDENTIFIER_TYPE), identifier)
      .putString(getCredentialKey(name, PASSWORD_TYPE), password)
      .apply()
  }

  /**
   * An unknown name yields Credentials(null, null) rather than an error.
   */
  override fun getCredentials(name: String): Credentials {
    return Credentials(
      sharedPreferences.getString(getCredentialKey(name, IDENTIFIER_TYPE), null),
      sharedPreferences.getString(getCredentialKey(name, PASSWORD_TYPE), null)
    )
  }

  override fun clearCredentials(name: String) {
    sharedPreferences.edit()
      .remove(getCredentialKey(name, IDENTIFIER_TYPE))
      .remove(getCredentialKey(name, PASSWORD_TYPE))
      .apply()
  }

  /**
   * Joins name and type with an underscore, so name "main" gives "main_IDENTIFIER" and
   * "main_PASSWORD".
   */
  @VisibleForTesting
  internal fun getCredentialKey(
    name: String,
    type: String
  ): String = "${name}_${type}"
}
