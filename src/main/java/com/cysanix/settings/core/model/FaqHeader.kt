/*
 * FAQ list item that carries only a section header's text.
 */
package com.cysanix.settings.core.model

data class FaqHeader(val header: String) : FaqItem
