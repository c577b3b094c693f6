/*
 * Reasons a KSessionException carries; GetKSessionUseCase maps each one to a result.
 */
package com.cysanix.video.streamamg.core.domain.models

enum class KSessionErrorCode {
    AUTH_REQUIRED,
    ENTITLEMENT_REQUIRED,
    UNKNOWN
}
