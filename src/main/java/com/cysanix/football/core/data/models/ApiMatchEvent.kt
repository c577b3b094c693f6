/*
 * Holds one decoded match event: its time and type strings, optional timing and team fields, and
 * nullable detail objects for goals, missed penalties, bookings and substitutions.
 */
package com.cysanix.football.core.data.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires every key in the input, even for
 * nullable fields, unless the Json instance is configured to allow missing keys.
 */
@Serializable
data class ApiMatchEvent(
    val time: String,
    val type: String,
    val eventTimestamp: String,
    val period: String?,
    val minute: Int?,
    val second: Int?,
    val teamId: String?,
    val goalDetails: ApiMatchEventGoalDetails?,
    val missedPenaltyDetails: ApiMatchEventMissedPenaltyDetails?,
    val bookingDetails: ApiMatchEventBookingDetails?,
    val substitutionDetails: ApiMatchEventSubstitutionDetails?,
    val optaMinute: Int?
)
