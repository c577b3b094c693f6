package com.cysanix.auth2.core

import kotlinx.coroutines.flow.Flow

interface AuthProvider {
    suspend fun login(identifier: String, password: String): String
    suspend fun logout()

    /**
     * Must throw when no token can be obtained, because isLoggedIn treats any failure as logged
     * out.
     */
    suspend fun getToken(): String

    fun isLoggedInFlow(): Flow<Boolean>

    // Logged in means a token can currently be obtained without failure.
    suspend fun isLoggedIn() = runCatching { getToken() }.isSuccess
}
