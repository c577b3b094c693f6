package com.cysanix.ticketing.core.data.db

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal object TicketingRoomConverter {
    private const val PAIR_DELIMETER = ","
    private const val ITEM_DELIMETER = ";"

    // Stored as "key;value,key;value"
    @TypeConverter
    @JvmStatic
    fun mapToString(map: Map<String, String>): String = map.entries.joinToString(
        PAIR_DELIMETER,
    ) {
        "${it.key}$ITEM_DELIMETER${it.value}"
    }

    /**
     * Keys and values must not contain "," or ";", or they split apart when read back.
     */
    @TypeConverter
    @JvmStatic
    fun stringToMap(data: String?): Map<String, String> {
        // Null, empty or blank text gives an empty map.
        if (data.isNullOrBlank()) return mapOf()

        // A repeated key keeps its last value.
        return data.split(PAIR_DELIMETER).associate {
            val l = it.split(ITEM_DELIMETER)
            l[0] to l[1]
        }
    }

    /**
     * A null object is stored as the text "null", which stringToJson reads back as null.
     */
    @TypeConverter
    fun jsonToString(data: JsonObject?): String = data.toString()

    // Returns null when the text is not a valid JSON object
    @TypeConverter
    fun stringToJson(json: String): JsonObject? = runCatching {
        Json.decodeFromString(JsonObject.serializer().nullable, json)
    }.getOrNull()
}
