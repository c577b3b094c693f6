package com.belralin.icutils.utils

public fun String?.emptyAsNull(): String? {
  return when {
    // Strings holding only whitespace also become null.
    this.isNullOrBlank() -> null
    else -> this
  }
}

public val Boolean.int: Int get() = if (this) 1 else 0

/**
 * Returns 0 if divisor is 0, otherwise the Double result
 */
public fun Double.safeDiv(divisor: Double): Double {
  // Both 0.0 and -0.0 count as zero.
  return if (divisor != 0.0) return this / divisor else 0.0
}
