/*
 * Hosts ScreenLifecycleTracker in a Robolectric ComponentActivity and records its onStart and
 * onStop callbacks in order as the activity's lifecycle drops and rises again.
 */
package com.cysanix.tracker2.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens start and end their tracking as their lifecycle starts and stops. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ScreenLifecycleTrackerTest {

    @Test
    fun callsItsCallbacksAsTheScreenStartsAndStops() {
        val calls = mutableListOf<String>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            ScreenLifecycleTracker(onStart = { calls += "start" }, onStop = { calls += "stop" })
        }
        // Idling the main looper lets the pending composition run, so the tracker sees the started
        // activity and records the first "start".
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop()
        // Restart then start brings the lifecycle back to started, giving the second "start".
        controller.restart().start()
        assertEquals(listOf("start", "stop", "start"), calls)
    }
}
