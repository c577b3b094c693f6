/*
 * Supplies the environment switch read by isStaging and an age helper.
 */
package com.cysanix.football.burnley.common

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

private val staging = false

/**
 * Counts whole years from a dd/MM/yyyy date to today; any other format throws
 * DateTimeParseException.
 */
fun String.getAge(): Int {
    return Period.between(
        LocalDate.parse(this, DateTimeFormatter.ofPattern("dd/MM/yyyy")),
        LocalDate.now()
    ).years
}

fun isStaging(): Boolean {
    return staging
}
