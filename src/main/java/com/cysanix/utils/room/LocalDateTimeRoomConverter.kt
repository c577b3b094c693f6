/*
 * Room type converters that store LocalDateTime as ISO local date-time text and read it back. Null
 * passes through in both directions.
 */
package com.cysanix.utils.room

import androidx.room.TypeConverter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object LocalDateTimeRoomConverter {

    private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    @JvmStatic
    @TypeConverter
    fun dateToString(datetime: LocalDateTime?): String? {
        return datetime?.format(dateFormatter)
    }

    @JvmStatic
    @TypeConverter
    fun stringToDate(string: String?): LocalDateTime? {
        return if (string != null) {
            // Text that is not in ISO local date-time form makes parse throw rather than return
            // null.
            LocalDateTime.parse(string, dateFormatter)
        } else {
            null
        }
    }

}
