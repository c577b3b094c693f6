package com.cysanix.video.streamamg.core

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Parses a date-time string as UTC and converts it to the device's zone. Null or unparseable input
 * returns null.
 */
fun parseStreamDateTime(value: String?): LocalDateTime? {
    return runCatching {
        LocalDateTime.ofInstant(
            LocalDateTime.parse(value!!).atZone(ZoneId.of("UTC")).toInstant(),
            ZoneId.systemDefault()
        )
    }.getOrNull()
}
