/*
 * Maps the auth provider's logged-in flag to a LoginStatus stream, loading the user's first name
 * each time the flag is true.
 */
package com.cysanix.burnley.football.profile

import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.profile.core.domain.ProfileDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetLoginStatusUseCase @Inject constructor(
    private val fanscoreAuthProvider: FanscoreAuthProvider,
    private val profileDataSource: ProfileDataSource,
) {

    operator fun invoke(): Flow<LoginStatus> {
        return fanscoreAuthProvider.isLoggedInFlow()
            .catch { emit(false) }
            .map { isLoggedIn ->
                if (!isLoggedIn) return@map LoginStatus.NotLoggedIn

                // A failed profile fetch still yields LoggedIn, just with a null first name.
                val user = runCatching { profileDataSource.getUser() }.getOrNull()
                LoginStatus.LoggedIn(firstName = user?.firstName)
            }
    }

}
