package com.cysanix.auth2.core.tokens

import kotlinx.coroutines.flow.Flow

/**
 *  The auth and refresh token store interface
 */
interface TokenStore {

    /**
     * Set auth and refresh tokens into the token store
     * @param name Name to identify the token pair by
     * @param authToken The auth token
     * @param refreshToken The refresh token
     */
    suspend fun setTokens(name: String, authToken: String, refreshToken: String)

    /**
     * Get a token from the token store
     * @param name Name identifies the token
     * @param tokenType The type of token desired
     * @return The token value for the identified token type
     */
    suspend fun getToken(name: String, tokenType: TokenType): String?

    /**
     * Clear the token pair from the token store
     * @param name Name identifies the token pair to clear
     */
    suspend fun clearTokens(name: String)

    /**
     * Observe a token in the token store
     * @param name Name identifies the token
     * @param tokenType The type of token desired
     * @return A flow of the token value for the identified token type
     */
    fun getTokenFlow(name: String, tokenType: TokenType): Flow<String?>
}
