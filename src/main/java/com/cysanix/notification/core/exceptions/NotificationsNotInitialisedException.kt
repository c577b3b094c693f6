package com.cysanix.notification.core.exceptions

/** ICNotifications was used before its init finished. */
class NotificationsNotInitialisedException : IllegalStateException("ICNotifications has not been initialised")
