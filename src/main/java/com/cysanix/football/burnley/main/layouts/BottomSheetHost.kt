/*
 * Hosts a full-screen modal bottom sheet above the given content and drives it from
 * BottomSheetController.contentFlow. A Content event stores the composable to show and then
 * expands the sheet, and a Hide event collapses it. Events are collected in the caller's
 * coroutineScope only while lifecycle is at least STARTED, the default of flowWithLifecycle. A
 * back-press callback hides the sheet and is enabled only while the sheet is not hidden. Leaving
 * the composition stops collection, removes the callback and hides the sheet.
 */
package com.cysanix.football.burnley.main.layouts

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cysanix.football.burnley.navigation.BottomSheetController
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.BottomSheetShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun BottomSheetHost(
    coroutineScope: CoroutineScope,
    lifecycle: Lifecycle,
    content: @Composable () -> Unit
) {
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
    // Holds the composable from the last Content event; it is null until the first one arrives.
    val sheetContent = remember {
        mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
    }

    // back press
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current
    val backCallback = remember {
        // Starts disabled so back presses reach other handlers until the sheet is shown.
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                coroutineScope.launch {
                    bottomSheetState.hide()
                }
            }
        }
    }

    // Keyed on Unit, so the callback is added once on entering the composition and removed when
    // leaving it.
    DisposableEffect(Unit) {
        backDispatcher?.onBackPressedDispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
    // Re-evaluated on each recomposition, and reading currentValue makes this flag follow the
    // sheet as it opens or closes.
    backCallback.isEnabled = bottomSheetState.currentValue != ModalBottomSheetValue.Hidden

    DisposableEffect(Unit) {
        val job =
            BottomSheetController.contentFlow
                .flowWithLifecycle(lifecycle)
                .onEach {
                    // Swallows exceptions from show() or hide(), so one failed animation does not
                    // end the collecting job.
                    runCatching {
                        when (it) {
                            is BottomSheetController.Event.Content -> {
                                // Set before show() so the sheet opens with the new content.
                                sheetContent.value = it.content
                                bottomSheetState.show()
                            }
                            is BottomSheetController.Event.Hide ->
                                bottomSheetState.hide()
                        }
                    }
                }.launchIn(coroutineScope)
        onDispose {
            job.cancel()
            coroutineScope.launch {
                bottomSheetState.hide()
            }
        }
    }

    // Until any content arrives, an empty lambda is passed as the sheet content.
    ModalBottomSheetLayout(
        sheetContent = sheetContent.value ?: { },
        modifier = Modifier.fillMaxSize(),
        sheetState = bottomSheetState,
        sheetShape = BottomSheetShape,
        sheetBackgroundColor = BurnleyTheme.colors.surface,
        scrimColor = Color.Black.copy(alpha = 0.33f)
    ) {
        BurnleyTheme {
            content()
        }
    }
}
