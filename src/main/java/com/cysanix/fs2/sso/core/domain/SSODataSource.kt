/*
 * Declares the contract for exchanging an authorisation code for a Token; any argument left out
 * takes its value from ICSSO at call time.
 */
package com.cysanix.fs2.sso.core.domain

import com.cysanix.fs2.sso.core.ICSSO
import com.cysanix.fs2.sso.core.domain.models.Token

interface SSODataSource {

    suspend fun getToken(
        code: String,
        deviceId: String = ICSSO.deviceId,
        clientId: String = ICSSO.clientId,
        redirectHost: String = ICSSO.redirectHost,
        redirectScheme: String = ICSSO.redirectScheme
    ): Token
}
