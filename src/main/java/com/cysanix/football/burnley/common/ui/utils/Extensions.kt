/*
 * Formatting helpers for UI code: one turns a past LocalDateTime into a relative phrase from
 * string and plural resources, falling back to a caller-supplied pattern, and a composable
 * converts Dp to pixels with the current composition density.
 */
package com.cysanix.football.burnley.common.ui.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.belralin.icutils.utils.isSameDay
import com.cysanix.football.burnley.common.ui.R
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal fun LocalDateTime.toFuzzyDates(context: Context, format: String): String {
    val currentDate = LocalDateTime.now()

    val duration = Duration.between(this, currentDate)
    // A future time gives a negative duration, so it falls into the just-now case.
    val isUnderAMinute = duration.seconds.toInt() < 60
    val isUnderAnHour = duration.toMinutes().toInt() < 60
    val isUnderADay = duration.toHours().toInt() < 24

    val isYesterday = isSameDay(currentDate.minusDays(1))

    return when {
        isUnderAMinute -> context.getString(R.string.fuzzy_dates_just_now)
        // Yesterday is tested before the minute and hour cases, so at 00:10 a time of 23:50 the
        // day before reads as yesterday rather than 20 minutes ago.
        isYesterday -> context.getString(R.string.fuzzy_dates_yesterday)
        isUnderAnHour -> {
            val minutesValue = duration.toMinutes().toInt()
            "$minutesValue " + context.resources.getQuantityString(
                R.plurals.fuzzy_dates_minutes_ago,
                minutesValue
            )
        }
        isUnderADay -> {
            val hoursValue = duration.toHours().toInt()
            "$hoursValue " + context.resources.getQuantityString(
                R.plurals.fuzzy_dates_hours_ago,
                hoursValue
            )
        }
        else -> this.format(DateTimeFormatter.ofPattern(format))
    }
}

@Composable
fun Dp.dpToPx(): Float {
    return with(LocalDensity.current) { toPx() }
}
