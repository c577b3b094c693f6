/*
 * Connects an Android lifecycle to plain callbacks for a composable. One observer is registered
 * per lifecycle owner and removed when the composable leaves or the owner changes. The callbacks
 * are looked up fresh on each event.
 */
package com.cysanix.tracker2.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls the given callbacks as the lifecycle of the screen that shows this moves. */
@Composable
fun ScreenLifecycleTracker(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the one observer call the latest lambdas after a recomposition
    // without registering again.
    val callbacks by rememberUpdatedState(
        mapOf(
            Lifecycle.Event.ON_CREATE to onCreate,
            Lifecycle.Event.ON_START to onStart,
            Lifecycle.Event.ON_RESUME to onResume,
            Lifecycle.Event.ON_PAUSE to onPause,
            Lifecycle.Event.ON_STOP to onStop,
            Lifecycle.Event.ON_DESTROY to onDestroy,
        )
    )
    // Keyed on the owner only, so new callbacks never re-add the observer.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> callbacks[event]?.invoke() }
        // An observer added to a lifecycle that is already resumed is sent ON_CREATE, ON_START and
        // ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
