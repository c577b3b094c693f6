package com.cysanix.analytics.core.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An event for the maker's analytics server; `type` in the JSON names the kind. */
@Serializable
sealed interface AnalyticsEvent

/** A push notification was opened. */
@Serializable
@SerialName("push_opened")
data class PushAnalyticsEvent(val notificationId: String) : AnalyticsEvent

/** A push notification's app deep link was followed. */
@Serializable
@SerialName("deep_link_clicked")
data class DeepLinkAnalyticsEvent(val notificationId: String, val deepLink: String) : AnalyticsEvent

/** The user voted in a CMS poll. */
@Serializable
@SerialName("poll_voted")
data class PollVoteAnalyticsEvent(val pollId: String, val optionId: String) : AnalyticsEvent

/** The user opened a CMS form. */
@Serializable
@SerialName("form_opened")
data class FormOpenedAnalyticsEvent(val formId: String) : AnalyticsEvent
