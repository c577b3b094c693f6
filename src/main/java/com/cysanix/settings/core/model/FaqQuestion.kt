/*
 * FAQ question-and-answer item. Its mutable isExpanded is declared in the body, so equals and
 * hashCode ignore it.
 */
package com.cysanix.settings.core.model

data class FaqQuestion(val question: String, val answer: String) : FaqItem {
    var isExpanded = false
}
