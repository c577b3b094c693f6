/*
 * Sorts a clock time into a part of the day using only its hour.
 */
package com.cysanix.football.burnley.home

import java.time.LocalTime

enum class TimeOfDay {
    MORNING,
    AFTERNOON,
    EVENING,
    NIGHT;

    companion object {
        /**
         * 11:59 gives MORNING and 21:59 gives EVENING, while hours 22 and 23 give NIGHT.
         */
        fun fromTime(time: LocalTime): TimeOfDay = when (time.hour) {
            in 0..11 -> MORNING
            in 12..17 -> AFTERNOON
            in 18..21 -> EVENING
            else -> NIGHT
        }
    }
}
