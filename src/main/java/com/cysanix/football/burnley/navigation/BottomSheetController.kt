/*
 * Relays bottom-sheet requests to collectors of contentFlow: show wraps a column body in
 * Event.Content, and hide sends the Event.Hide singleton. Both calls emit from a shared scope, so
 * callers never suspend. The shared flow has no replay or buffer, so only collectors subscribed at
 * emission receive an event; with none, it is dropped.
 */
package com.cysanix.football.burnley.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object BottomSheetController {

    /**
     * Default is used only after a first suspension, since launches start undispatched.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val _contentFlow = MutableSharedFlow<Event>()
    val contentFlow: SharedFlow<Event> = _contentFlow.asSharedFlow()

    /**
     * Returns at once; the emit starts on the caller's thread and, if it suspends, continues in its own coroutine.
     */
    fun show(sheetContent: @Composable ColumnScope.() -> Unit) {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _contentFlow.emit(Event.Content(sheetContent))
        }
    }

    /**
     * Uses the same undispatched launch as show, so it also returns at once.
     */
    fun hide() {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _contentFlow.emit(Event.Hide)
        }
    }

    sealed class Event {
        class Content(val content: @Composable ColumnScope.() -> Unit): Event()
        object Hide: Event()
    }
}
