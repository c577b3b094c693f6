/*
 * Room type converters: string maps are stored as one delimited string and split back, and JSON
 * objects are stored as their text.
 */
package com.cysanix.ticketing.core.data.db

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal object TicketingRoomConverter {
    private const val PAIR_DELIMITER = ","
    private const val KEY_VALUE_DELIMITER = ";"

    // Stored as "key;value,key;value"
    @TypeConverter
    @JvmStatic
    fun mapToString(map: Map<String, String>): String = map.entries.joinToString(
        PAIR_DELIMITER,
    ) {
        "${it.key}$KEY_VALUE_DELIMITER${it.value}"
    }

    @TypeConverter
    @JvmStatic
    fun stringToMap(data: String?): Map<String, String> {
        // Null, empty or blank text gives an empty map, matching what mapToString writes for an
        // empty map.
        if (data.isNullOrBlank()) return mapOf()

        // Example: "a;1,b;2" becomes {a=1, b=2}; if a key repeats, associate keeps the last pair.
        return data.split(PAIR_DELIMITER).associate {
            val keyAndValue = it.split(KEY_VALUE_DELIMITER)
            keyAndValue[0] to keyAndValue[1]
        }
    }

    /**
     * A null object is written as the text null, which stringToJson reads back as null.
     */
    @TypeConverter
    fun jsonToString(data: JsonObject?): String = data.toString()

    // Returns null when the text is not a valid JSON object
    @TypeConverter
    fun stringToJson(json: String): JsonObject? = runCatching {
        // The nullable serializer turns the text null into null, and runCatching turns malformed
        // text into null too.
        Json.decodeFromString(JsonObject.serializer().nullable, json)
    }.getOrNull()
}
