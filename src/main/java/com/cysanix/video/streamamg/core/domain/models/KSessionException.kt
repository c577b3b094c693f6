/*
 * Exception that carries only a KSessionErrorCode, with no message or cause.
 */
package com.cysanix.video.streamamg.core.domain.models

class KSessionException(val code: KSessionErrorCode) : Exception()
