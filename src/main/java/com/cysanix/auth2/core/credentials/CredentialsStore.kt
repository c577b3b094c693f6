package com.cysanix.auth2.core.credentials

/**
 *  The credentials store interface
 */
interface CredentialsStore {
    /**
     * Set credentials into the store
     * @param name name to identify the credentials by
     * @param identifier identifier (such as username) for the credentials
     * @param password password for the credentials
     */
    fun setCredentials(name: String, identifier: String, password: String)

    /**
     * Get the credentials from the store
     * @param name name identifies the credentials to retrieve
     * @return The credentials
     */
    fun getCredentials(name: String): Credentials

    /**
     * Clear the credentials from the store
     * @param name name identifies the credentials to clear
     */
    fun clearCredentials(name: String)
}
