/*
 * Loads and updates the signed-in user's profile through ProfileService, on the io dispatcher.
 * Each call fetches a token from authProvider at call time and sends it with the request. Each
 * call's response is then passed through handleFanScoreServerResponse.
 */
package com.cysanix.fs2.profile.core.data

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.handleFanScoreServerResponse
import com.cysanix.fs2.profile.core.domain.ProfileDataSource
import com.cysanix.fs2.profile.core.domain.models.UserProfile
import com.cysanix.fs2.profile.core.entities.UpdateUserPayload
import kotlinx.coroutines.withContext

class ProfileRepository(
    private val authProvider: FanscoreAuthProvider,
    private val profileService: ProfileService,
    private val dispatchers: CoroutineDispatchers = CoroutineDispatchers()
): ProfileDataSource {

    override suspend fun getUser(): UserProfile {
        return withContext(dispatchers.io) {
            // The profile is the data field of whatever handleFanScoreServerResponse returns.
            profileService.getUserProfile(authProvider.getToken()).handleFanScoreServerResponse().data
        }
    }


    override suspend fun updateUser(payload: UpdateUserPayload, language: String) {
        return withContext(dispatchers.io) {
            // The request is built by position, so the payload fields must stay in the order of
            // the ApiUserUpdateRequest constructor. The language goes last. Whatever profile the
            // server sends back is not returned to the caller.
            profileService.updateUserProfile(authProvider.getToken(), ApiUserUpdateRequest(
                payload.firstName,
                payload.otherNames,
                payload.lastName,
                payload.screenName,
                payload.birthDate,
                payload.gender,
                payload.address1,
                payload.address2,
                payload.town,
                payload.region,
                payload.country,
                payload.postcode,
                payload.contactNumber,
                payload.avatarImage,
                language
            )).handleFanScoreServerResponse()
        }
    }
}
