package com.belralin.icutils.utils.ratelimiter

import android.content.SharedPreferences
import java.time.Duration

/**
 * Lets one call through per [window]. The time of the last allowed call is kept in the given
 * SharedPreferences under [key], so the window holds across app restarts.
 */
class RateLimiter(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val window: Duration,
    private val now: () -> Long = System::currentTimeMillis,
) {

    fun canProceed(): Boolean {
        val time = now()
        val last = sharedPreferences.getLong(key, Long.MIN_VALUE)
        if (last != Long.MIN_VALUE && time - last < window.toMillis()) return false
        sharedPreferences.edit().putLong(key, time).apply()
        return true
    }
}
