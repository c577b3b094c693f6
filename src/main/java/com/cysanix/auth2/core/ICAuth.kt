/*
 * Process-wide facade that keeps a registry of auth providers keyed by AuthProviderKey and exposes
 * the credential and token stores built by ServiceLocator. init must run before either store is
 * first read, because both are built from ServiceLocator's lateinit context and dispatchers.
 */
package com.cysanix.auth2.core

import android.content.Context
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.credentials.CredentialsStore
import com.cysanix.auth2.core.credentials.EncryptedSharedPreferencesCredentialsStore
import com.cysanix.auth2.core.tokens.TokenStore

object ICAuth {
    @get:JvmName("lazyCredentialsStore")
    private val credentialsStore: CredentialsStore by lazy { EncryptedSharedPreferencesCredentialsStore(ServiceLocator.encryptedCredentialsStorePreferences) }

    @PublishedApi
    internal val _providers = mutableMapOf<AuthProviderKey, AuthProvider>()
    val tokenStore: TokenStore get() = ServiceLocator.tokenStore

    fun getCredentialsStore() = credentialsStore

    fun init(appContext: Context, coroutineDispatchers: CoroutineDispatchers) =
        ServiceLocator.init(appContext, coroutineDispatchers)

    /**
     * Replaces the whole registry, and putAll runs last, so an entry in providers under the
     * default key overrides defaultProvider.
     */
    fun setProviders(defaultProvider: AuthProvider, providers: Map<AuthProviderKey, AuthProvider>) {
        _providers.clear()
        _providers[ICAuthDefaultAuthProviderKey] = defaultProvider
        _providers.putAll(providers)
    }

    /**
     * Unknown keys fall back to the default provider, and requireNotNull throws only when
     * setProviders was never called.
     */
    fun getProvider(key: AuthProviderKey = ICAuthDefaultAuthProviderKey): AuthProvider =
        _providers[key] ?: requireNotNull(_providers[ICAuthDefaultAuthProviderKey])

    @Throws(MissingAuthProviderException::class)
    inline fun <reified T : AuthProvider> getSpecificProvider(key: AuthProviderKey = ICAuthDefaultAuthProviderKey): T {
        val provider = _providers[key] ?: _providers[ICAuthDefaultAuthProviderKey]

        return provider as? T ?: throw MissingAuthProviderException
    }
}
