/*
 * Suspending calls that exchange an entry id and token for a nullable session.
 */
package com.cysanix.video.streamamg.core.domain

interface VideoGatewayDataSource {
    suspend fun getKSession(entryId: String, token: String): String?
    suspend fun getKSessionThirdPartyToken(entryId: String, token: String): String?
}
