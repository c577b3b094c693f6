/*
 * Date and time helpers built on java.time, with TimeUnit doing the splits into days, hours,
 * minutes and seconds. Each function stands alone and shares no state. Functions that parse zoned
 * strings or convert local values use the system default zone, and those that read the clock call
 * now() on each use, so their results depend on the device's zone and clock.
 */
package com.belralin.icutils.utils

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

public const val BELRALIN_BACKEND_DATETIME_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * Returns a day suffix string for a day of month value.
 */
public fun Int.toDaySuffixString(): String = this.toString().run {
  when {
    // Looks only at the last digit, so 21 gives "st", while 11, 12 and 13 fall through to "th".
    this.last() == '1' && this != "11" -> "st"
    this.last() == '2' && this != "12" -> "nd"
    this.last() == '3' && this != "13" -> "rd"
    else -> "th"
  }
}

public fun Int.formatDurationInSeconds(delimiter: String = ":"): String {
  // Example: 3725 seconds gives 1 hour, 62 - 60 = 2 minutes and 5 seconds, so "01:02:05"; 125
  // seconds has no hour part and gives "02:05".
  val hours: Long = TimeUnit.SECONDS.toHours(this.toLong())
  val minutes: Long = TimeUnit.SECONDS.toMinutes((this).toLong()) - TimeUnit.HOURS.toMinutes(hours)
  val seconds: Long = (this).toLong() % 60
  var mediaDuration = ""
  if (hours > 0) {
    mediaDuration += String.format("%02d$delimiter", hours)
  }
  mediaDuration += String.format("%02d$delimiter", minutes)
  mediaDuration += String.format("%02d", seconds)
  return mediaDuration
}

public fun buildDateList(from: LocalDate, to: LocalDate): List<LocalDate> {
  val mutList: MutableList<LocalDate> = mutableListOf()
  var curDate: LocalDate = from
  // When from equals to, or to is before from, the list is empty; otherwise both ends are
  // included.
  if (to.isAfter(curDate)) {
    do {
      mutList.add(curDate)
      curDate = curDate.plusDays(1)
    } while (curDate != to.plusDays(1))
  }
  return mutList.toList()
}

/**
 * Formats an ISO_ZONED_DATE_TIME to LocalDateTime and converts it to the same instant on the local timezone
 */
public fun getLocalDateTimeFromZonedString(date: String): LocalDateTime {
  // The parsed instant is kept and shown as wall time in the system default zone.
  return LocalDateTime.ofInstant(ZonedDateTime.parse(date, DateTimeFormatter.ISO_ZONED_DATE_TIME).toInstant(), ZoneOffset.systemDefault())
}

/**
 * Converts a UTC LocalDate to a LocalDateTime at the start of the day and then converts it to UTC TZ mapping to System default
 */
public fun getUTCDateFromLocalDate(localDate: LocalDate, zoneOffset: ZoneOffset = ZoneOffset.UTC): LocalDateTime {
  // Start of day is taken in the system default zone, and that instant is then read at the given
  // offset, UTC by default.
  return LocalDateTime.ofInstant(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant(), zoneOffset)
}

/**
 * Returns the epoch milliseconds of a ZonedDateTime String
 */
public fun getEpochMillis(date: String): Long {
  return ZonedDateTime.parse(date, DateTimeFormatter.ISO_ZONED_DATE_TIME).toInstant().toEpochMilli()
}

public fun LocalDateTime.asZonedDateTime(zoneId: ZoneId): ZonedDateTime {
  return this.atZone(ZoneId.systemDefault()).withZoneSameInstant(zoneId)
}

public fun LocalDateTime.timeAgo(): String {
  val duration = Duration.between(this, LocalDateTime.now())
  // A time in the future gives negative counts, which are clamped to 0 and so read as "just now".
  val days: Int = duration.toDays().coerceAtLeast(0).toInt()
  val hours: Int = duration.toHours().coerceAtLeast(0).toInt()
  val minutes: Int = duration.toMinutes().coerceAtLeast(0).toInt()

  return when {

    minutes < 1 -> "just now"
    minutes < 2 -> "a minute ago"
    minutes < 60 -> "$minutes minutes ago"
    // From 60 to 120 minutes inclusive reads "an hour ago"; at 121 minutes hours is 2, giving "2
    // hours ago".
    minutes <= 120 -> "an hour ago"
    hours < 24 -> "$hours hours ago"
    hours >= 24 && days < 2 -> "yesterday"
    else -> "$days days ago"
  }
}

public fun LocalDateTime.isToday(): Boolean {
  val localDateTime = LocalDateTime.now()

  // Day of year and year together pick one calendar day, checked against the system clock.
  return this.dayOfYear == localDateTime.dayOfYear &&
    this.year == localDateTime.year
}

public fun LocalDateTime.isSameDay(otherDateTime: LocalDateTime): Boolean {
  return this.toLocalDate() == otherDateTime.toLocalDate()
}

/**
 * Returns LocalDateTime with 00:00:00 time
 *  example: 2020-04-06T00:00
 */
public fun LocalDateTime.toStartOfDay(): LocalDateTime {
  return this.withHour(0).withMinute(0).withSecond(0).withNano(0)
}

/**
 * Returns LocalDateTime with 23:59:59 time
 * example: 2020-04-06T23:59:59.999999999
 */
public fun LocalDateTime.toEndOfDay(): LocalDateTime {
  return this.withHour(23).withMinute(59).withSecond(59).withNano(999_999_999)
}

public fun timeUntil(dateTime: LocalDateTime, zoneId: ZoneId = ZoneId.systemDefault()): TimeLeft? {
  val duration: Duration = Duration.between(LocalDateTime.now(zoneId), dateTime)
  // A dateTime in the past gives null rather than negative parts.
  if (duration.isNegative) return null
  val seconds: Long = duration.seconds
  // Each unit has the larger ones taken off: 90061 seconds gives d = 1, h = 25 - 24 = 1, m = 1501
  // - 1440 - 60 = 1 and s = 1.
  val d = TimeUnit.SECONDS.toDays(seconds)
  val h = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(d)
  val m =
    TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.DAYS.toMinutes(d) - TimeUnit.HOURS.toMinutes(h)
  val s =
    seconds - TimeUnit.DAYS.toSeconds(d) - TimeUnit.HOURS.toSeconds(h) - TimeUnit.MINUTES.toSeconds(
      m
    )
  return TimeLeft(d.toInt(), h.toInt(), m.toInt(), s.toInt())
}

public fun getDiffInMillis(start: LocalDateTime?, end: LocalDateTime?): Long? {
  // abs() makes the order of start and end irrelevant; null if either is null.
  return if (start != null && end != null) Duration.between(start, end).abs().toMillis() else null
}

public fun Duration.toSecondsFloat(): Float {
  // Built on whole milliseconds, so smaller parts are dropped, and each coarser unit divides this
  // result further.
  return this.toMillis() / 1000F
}

public fun Duration.toMinutesFloat(): Float {
  return this.toSecondsFloat() / 60F
}

public fun Duration.toHoursFloat(): Float {
  return this.toMinutesFloat() / 60F
}

public fun Duration.toDaysFloat(): Float {
  return this.toHoursFloat() / 24F
}

/** What is left until a time, split into whole days, hours, minutes and seconds. */
public data class TimeLeft(val days: Int, val hours: Int, val minutes: Int, val seconds: Int)
