/*
 * Carries a nullable error code; the exception sets no message.
 */
package com.cysanix.video.streamamg.streamplay.domain

class StreamErrorException(val errorCode: Int?) : Exception()
