/*
 * Assertions for RxJava TestObserver that pass only when the source completed, raised no error and
 * emitted exactly one value.
 */
package com.cysanix.icutils.utils

import io.reactivex.functions.Predicate
import io.reactivex.observers.TestObserver

@Deprecated(message = "Migrate to use Coroutines over RxJava")
fun <T> TestObserver<T>.assertSingleSuccessEmission(data: T) {
    assertComplete()
    assertNoErrors()
    assertValue(data)
}

/**
 * The single emitted value must satisfy the predicate instead of equalling a given value.
 */
@Deprecated(message = "Migrate to use Coroutines over RxJava")
fun <T> TestObserver<T>.assertSingleSuccessEmission(predicate: Predicate<T>) {
    assertComplete()
    assertNoErrors()
    assertValue(predicate)
}
