package com.cysanix.bridge.ui.compose.util

import java.util.concurrent.TimeUnit

/** A video length as it is shown on a card: "4:05", or "1:02:09" from an hour; null stays null. */
fun Long?.formatDurationMillis(): String? = this?.let { millis ->
    val hours = TimeUnit.MILLISECONDS.toHours(millis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}
