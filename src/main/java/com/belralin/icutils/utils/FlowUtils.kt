package com.belralin.icutils.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Ticks every [seconds] after [initialDelaySeconds]. [predicate] is asked on each tick: a tick
 * is only emitted while it answers true, so polling pauses and resumes without a new flow.
 */
fun pollingFlow(seconds: Int, initialDelaySeconds: Int, predicate: () -> Boolean = { true }): Flow<Unit> = flow {
    delay(initialDelaySeconds * 1000L)
    while (true) {
        if (predicate()) emit(Unit)
        delay(seconds * 1000L)
    }
}
