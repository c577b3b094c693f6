/*
 * Gives a TextView the override font, when one exists, and all-caps text if its team ID is an
 * override ID.
 */
@file:JvmName("ICMatchKt")

package com.cysanix.opta.football.match

import android.widget.TextView

fun TextView.applyOverrideStyleIfApplicable(teamId: String?) {
    if (ICMatch.teamOverrideIds.contains(teamId)) {
        ICMatch.teamOverrideFont?.let(this::setTypeface)
        this.isAllCaps = true
    }
}
