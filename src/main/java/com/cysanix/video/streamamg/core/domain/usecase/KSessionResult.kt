/*
 * Outcome of GetKSessionUseCase: either a session string or a typed error.
 */
package com.cysanix.video.streamamg.core.domain.usecase

import com.cysanix.video.streamamg.core.domain.models.KSessionException

sealed class KSessionResult {
    data class ValidKSession(val session: String) : KSessionResult()

    /**
     * Every error exposes exception. The two KSessionException subtypes narrow its type, so
     * callers can read code without casting.
     */
    sealed class Error(open val exception: Throwable) : KSessionResult() {
        data class AuthRequired(override val exception: KSessionException) : Error(exception)
        data class EntitlementRequired(override val exception: KSessionException) : Error(exception)
        data class Unknown(override val exception: Throwable) : Error(exception)
    }
}
