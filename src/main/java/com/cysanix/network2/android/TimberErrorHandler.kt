package com.cysanix.network2.android

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/** Logs an uncaught coroutine failure instead of crashing the app. */
val timberErrorHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
