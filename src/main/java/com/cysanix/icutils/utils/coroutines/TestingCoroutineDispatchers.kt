package com.cysanix.icutils.utils.coroutines

import com.belralin.icutils.utils.CoroutineDispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher

/**
 * Shared by all three dispatchers, so advancing virtual time here moves every one of them together.
 */
@OptIn(ExperimentalCoroutinesApi::class)
val testCoroutineScheduler = TestCoroutineScheduler()

/**
 * Each dispatcher runs new coroutines eagerly on the calling thread until their first suspension.
 */
@OptIn(ExperimentalCoroutinesApi::class)
val testDispatchers = CoroutineDispatchers(
    io = UnconfinedTestDispatcher(scheduler = testCoroutineScheduler),
    default = UnconfinedTestDispatcher(scheduler = testCoroutineScheduler),
    main = UnconfinedTestDispatcher(scheduler = testCoroutineScheduler)
)
