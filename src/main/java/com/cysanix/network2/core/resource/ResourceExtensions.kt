package com.cysanix.network2.core.resource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

val Resource<*>?.isLoading: Boolean get() = this?.status == ResourceStatus.LOADING
val Resource<*>?.isError: Boolean get() = this?.status == ResourceStatus.ERROR
val Resource<*>?.isSuccess: Boolean get() = this?.status == ResourceStatus.SUCCESS
val Resource<*>?.isNullOrLoading: Boolean get() = this == null || isLoading

/** Loaded or failed: nothing more is on its way. */
val Resource<*>?.isComplete: Boolean get() = this != null && status != ResourceStatus.LOADING

/** Complete, with no data or an empty collection. */
val Resource<*>?.isEmpty: Boolean get() = isComplete && this?.data.isNullOrEmptyData()
val Resource<*>?.isLoadingAndEmpty: Boolean get() = isLoading && this?.data.isNullOrEmptyData()
val Resource<*>?.isSuccessWithData: Boolean get() = isSuccess && !this?.data.isNullOrEmptyData()

private fun Any?.isNullOrEmptyData(): Boolean = when (this) {
    null -> true
    is Collection<*> -> isEmpty()
    is Map<*, *> -> isEmpty()
    else -> false
}

/** The same status and error, with the data (null too) mapped. */
fun <T, R> Resource<T>.transformData(transform: (T?) -> R?): Resource<R> =
    Resource(status, transform(data), error)

/**
 * Loading first, then each value as a success; a failure ends it as an error. Loading and error
 * carry [previousData], so a screen keeps what it showed while it reloads or after a failure.
 */
fun <T> Flow<T>.toResource(previousData: T? = null): Flow<Resource<T>> =
    map { Resource.success(it) }
        .onStart { emit(Resource.loading(previousData)) }
        .catch { emit(Resource.error(previousData, it)) }

/**
 * Holds back a loading state for a moment, so a quick answer does not make the screen flash a
 * loading indicator; with [useDebounceDelay] false every state goes through at once.
 */
fun <T> Flow<Resource<T>>.debounceLoadingResource(useDebounceDelay: Boolean = true): Flow<Resource<T>> =
    transformLatest {
        if (useDebounceDelay && it.isLoading) delay(LOADING_DEBOUNCE_MILLIS)
        emit(it)
    }

private const val LOADING_DEBOUNCE_MILLIS = 300L

/**
 * Serves what [query] has cached, fetches and saves a fresh copy when [shouldFetch] asks for it,
 * then serves the cache again. A failed fetch ends as an error that still carries the cached data.
 */
fun <ResultType, RequestType> networkBoundResource(
    query: suspend () -> ResultType?,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType) -> Unit,
    shouldFetch: (ResultType?) -> Boolean = { true },
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): Flow<Resource<ResultType>> = flow {
    val cached = query()
    if (!shouldFetch(cached)) {
        emit(Resource.success(cached))
        return@flow
    }
    emit(Resource.loading(cached))
    try {
        saveFetchResult(fetch())
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        emit(Resource.error(cached, e))
        return@flow
    }
    emit(Resource.success(query()))
}.flowOn(dispatcher)

/**
 * Loading with [initial], then [block]'s result as a success; a failure ends it as an error that
 * still carries [initial], so a refresh keeps what was on screen.
 */
fun <T> toResource(initial: T?, block: suspend () -> T): Flow<Resource<T>> = flow {
    emit(Resource.loading(initial))
    emit(Resource.success(block()))
}.catch { emit(Resource.error(initial, it)) }
