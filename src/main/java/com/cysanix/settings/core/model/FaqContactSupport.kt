/*
 * FAQ list item holding a support description, links, an email subject and a build version.
 */
package com.cysanix.settings.core.model

data class FaqContactSupport(val description: String, val supportLink: List<String>, val supportEmailSubject: String, val buildVersion: String) : FaqItem
