package com.belralin.icutils.utils

/** True when this equals one of [values]. */
fun <T> T.isOneOf(vararg values: T): Boolean = values.contains(this)

@JvmName("isOneOfArray")
infix fun <T> T.isOneOf(values: Array<out T>): Boolean = values.contains(this)

/** Inserts at [index], or appends when the list is shorter than that. */
fun <T> MutableList<T>.safeAdd(index: Int, element: T) {
    if (index <= size) add(index, element) else add(element)
}

/** Each element that [matchFor] matches is replaced with [replaceWith]. */
fun <T> List<T>.replace(replaceWith: T, matchFor: (T) -> Boolean): List<T> =
    map { if (matchFor(it)) replaceWith else it }

/** Removes [element] when present, else adds it: a toggle for selections. */
fun <T> List<T>.addOrRemove(element: T): List<T> =
    if (contains(element)) this - element else this + element

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }

fun <T, K> Iterable<T>.associateByList(keySelector: (T) -> K): Map<K, List<T>> = groupBy(keySelector)

/** Orders strings so that runs of digits compare by value: "Block 2" before "Block 10". */
val alphaNumericNaturalSortOrder: Comparator<String> = Comparator { a, b ->
    val chunks = Regex("\\d+|\\D+")
    val left = chunks.findAll(a).map { it.value }.toList()
    val right = chunks.findAll(b).map { it.value }.toList()
    for (i in 0 until minOf(left.size, right.size)) {
        val x = left[i]
        val y = right[i]
        val result = if (x[0].isDigit() && y[0].isDigit()) {
            x.toBigInteger().compareTo(y.toBigInteger()).takeIf { it != 0 } ?: x.compareTo(y)
        } else {
            x.compareTo(y, ignoreCase = true)
        }
        if (result != 0) return@Comparator result
    }
    left.size - right.size
}
