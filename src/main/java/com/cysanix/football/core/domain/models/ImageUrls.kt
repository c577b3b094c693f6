/*
 * Reads the DEFAULT entry of an image map, giving null when that key is absent or its value is
 * null.
 */
package com.cysanix.football.core.domain.models

fun Map<String, String?>.default() = this["DEFAULT"]
