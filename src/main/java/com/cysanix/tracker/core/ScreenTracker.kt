package com.cysanix.tracker.core

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cysanix.tracker.core.models.BroadcastScreenView
import com.cysanix.tracker.core.models.Screen

/**
 * Used to track screen views. The event is fired when the underlying view is paused.
 *
 * The event will only be fired if more than 30ms have elapsed since the
 * view was last resumed.
 *
 * @param screen the screen object to report
 * @param lifecycle the lifecycle object of the relevant view
 * @param activity Used to pass the relevant activity object where required; null where not applicable.
 */
class ScreenTracker(
    private val screen: Screen,
    private val lifecycle: Lifecycle,
    private val activity: Activity?): LifecycleObserver {

    /**
     * Starts at construction, so a pause with no earlier resume measures from creation.
     */
    private var lastResumeTime = System.currentTimeMillis()

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        lastResumeTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The Int holds up to 2,147,483,647 ms, about 24.8 days.
        val elapsed = (System.currentTimeMillis() - lastResumeTime).toInt()
        // Example: a pause 20 ms after resume posts nothing, while 31 ms posts a view of 31.
        if (elapsed > 30) {
            Tracker.broadcaster.post(
                BroadcastScreenView(
                    screen,
                    elapsed,
                    activity
                )
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Unregisters so the destroyed lifecycle no longer holds this observer.
        lifecycle.removeObserver(this)
    }
}
