package com.belralin.icutils.utils

import kotlin.math.roundToInt

/**
 * Convert metres to feet and inches
 *
 * @return a Pair of feet and english inches
 */
public fun Double.metersToFeetAndInches(): Pair<Int, Int> {
  // Rounds to whole inches before splitting, so 1.8 m is 71 in, which gives 5 ft 11.
  return ((this * 100 / 2.54).roundToInt()).let { inches ->
    inches / 12 to inches % 12
  }
}
