/*
 * Extensions on PagerState that move one page forward or back, launching the suspending scroll in
 * the caller's coroutine scope and doing nothing when the target page falls outside 0 until
 * pageCount.
 */
package com.cysanix.football.burnley.ticketing

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PagerState.safeScrollNext(
    pageCount: Int,
    coroutineScope: CoroutineScope,
    animateScroll: Boolean = true
) {
    val newIndex = this.currentPage + 1
    // Example: on page 4 with pageCount 5, newIndex is 5, so nothing launches.
    if (newIndex in 0 until pageCount) {
        coroutineScope.launch {
            if (animateScroll) {
                this@safeScrollNext.animateScrollToPage(newIndex)
            } else {
                this@safeScrollNext.scrollToPage(newIndex)
            }
        }
    }
}

fun PagerState.safeScrollPrevious(
    pageCount: Int,
    coroutineScope: CoroutineScope,
    animateScroll: Boolean = true
) {
    val newIndex = currentPage - 1
    // On page 0, newIndex is -1 and fails this check.
    if (newIndex in 0 until pageCount) {
        coroutineScope.launch {
            if (animateScroll) {
                this@safeScrollPrevious.animateScrollToPage(newIndex)
            } else {
                this@safeScrollPrevious.scrollToPage(newIndex)
            }
        }
    }
}
