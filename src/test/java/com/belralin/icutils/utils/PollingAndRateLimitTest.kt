/*
 * Checks two timing helpers under controlled clocks. pollingFlow runs on the test scheduler's
 * virtual time. RateLimiter gets an injected millisecond clock and Robolectric shared preferences.
 */
package com.belralin.icutils.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belralin.icutils.utils.ratelimiter.RateLimiter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Live match and fixture polling, and the rate limit of the remote config fetch. A plain
 * Application hosts it, so the App's libraries and their servers stay out.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PollingAndRateLimitTest {

    @Test
    fun pollingTicksOnlyWhileItsPredicateHolds() = runTest {
        var shouldPoll = true
        var ticks = 0
        // backgroundScope cancels the endless flow when the test ends. The assertions expect a
        // tick at start and another within 30_001 virtual ms.
        pollingFlow(30, 0) { shouldPoll }.onEach { ticks++ }.launchIn(backgroundScope)
        runCurrent()
        assertEquals(1, ticks)
        advanceTimeBy(30_001)
        assertEquals(2, ticks)
        // With the predicate false, no ticks come for 90 seconds. Once it is true again, a tick
        // comes within 30 seconds, so polling resumes rather than ends.
        shouldPoll = false
        advanceTimeBy(90_000)
        assertEquals(2, ticks)
        shouldPoll = true
        advanceTimeBy(30_000)
        assertEquals(3, ticks)
    }

    @Test
    fun rateLimiterLetsOneCallThroughPerWindowAcrossInstances() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("limits", Context.MODE_PRIVATE)
        var now = 1_000_000L
        val limiter = RateLimiter(prefs, "config", Duration.ofMinutes(5)) { now }
        assertTrue(limiter.canProceed())
        now += Duration.ofMinutes(4).toMillis()
        assertFalse(limiter.canProceed())
        // A fresh limiter on the same preferences and key is refused too, so the window is kept in
        // preferences.
        assertFalse(RateLimiter(prefs, "config", Duration.ofMinutes(5)) { now }.canProceed())
        // Four plus one minutes reaches the five-minute window exactly, and a call passes at that
        // boundary.
        now += Duration.ofMinutes(1).toMillis()
        assertTrue(limiter.canProceed())
    }
}
