package com.belralin.icutils.utils

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The snackbar host of the screen's Scaffold, for content deep inside it. */
val LocalSnackbarHostState = compositionLocalOf<SnackbarHostState?> { null }

/** Collects one-off events (a SharedFlow) while the screen is at least [minActiveState]. */
@Composable
fun <T> Flow<T>.collectSharedFlowWithLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(this, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            collect { currentAction(it) }
        }
    }
}

/**
 * Calls [onLoadMore] once each time the list is scrolled to within [buffer] items of its end; a
 * list that has not been scrolled (such as placeholders while the first page loads) asks for nothing.
 */
@Composable
fun LazyListState.applyOnLoadMoreRequested(buffer: Int = 2, onLoadMore: () -> Unit): LazyListState {
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    val shouldLoadMore by remember(this, buffer) {
        derivedStateOf {
            val total = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@derivedStateOf false
            total > 0 && lastVisible >= total - 1 - buffer && canScrollBackward
        }
    }
    LaunchedEffect(this, buffer) {
        snapshotFlow { shouldLoadMore }.filter { it }.collect { currentOnLoadMore() }
    }
    return this
}

/** Whether a collapsing top bar is shown expanded. */
class CollapsingTopBarState(val expanded: MutableState<Boolean>)

@Composable
fun rememberCollapsingTopBarState(initiallyExpanded: Boolean = true): CollapsingTopBarState {
    val expanded = rememberSaveable { mutableStateOf(initiallyExpanded) }
    return remember(expanded) { CollapsingTopBarState(expanded) }
}

/**
 * Scrolling the content up first collapses the bar, and that scroll is spent on it; the bar
 * expands again only once the content is back at its top and is pulled further down.
 */
class ExitUntilCollapsedNestedScrollConnection(private val state: CollapsingTopBarState) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < 0 && state.expanded.value) {
            state.expanded.value = false
            return Offset(0f, available.y)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.y > 0 && !state.expanded.value) state.expanded.value = true
        return Offset.Zero
    }
}

/** At least as wide as [ems] wide glyphs of [style], so numbers of different widths line up. */
fun Modifier.textEmMinWidth(ems: Int, style: TextStyle = TextStyle.Default): Modifier = composed {
    val textMeasurer = rememberTextMeasurer()
    val width = remember(ems, style) { textMeasurer.measure(AnnotatedString("M".repeat(ems)), style).size.width }
    with(LocalDensity.current) { widthIn(min = width.toDp()) }
}
