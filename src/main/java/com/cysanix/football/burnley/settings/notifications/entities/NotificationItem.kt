/*
 * Models notification categories as a sealed hierarchy in which each subtype fixes its own tag
 * strings and carries only an enabled flag, so one flag applies to every tag in its list.
 */
package com.cysanix.football.burnley.settings.notifications.entities

/**
 * Tags are set only by the subtypes, not by their constructors, so data-class equals and copy
 * compare and change only enabled.
 */
sealed class NotificationItem(
    val tags: List<String>,
    open val enabled: Boolean,
) {

    data class CardsNotificationItem(
        override val enabled: Boolean
    ) : NotificationItem(
        tags = listOf(
            "redCardAlert"
        ),
        enabled = enabled
    )

    data class GoalsNotificationItem(
        override val enabled: Boolean
    ) : NotificationItem(
        tags = listOf(
            "goalAlert",
            "missedPenaltyAlert"
        ),
        enabled = enabled
    )

    /**
     * One flag covers three tags here.
     */
    data class KickOffNotificationItem(
        override val enabled: Boolean
    ) : NotificationItem(
        tags = listOf(
            "kickoffAlert",
            "halfTimeAlert",
            "fullTimeAlert",
        ),
        enabled = enabled
    )

    data class LineupsNotificationItem(
        override val enabled: Boolean
    ) : NotificationItem(
        tags = listOf(
            "lineupAlert",
        ),
        enabled = enabled
    )

}
