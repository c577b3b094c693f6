/*
 * Room type converters that store each nested remote-config value as a JSON string column and read
 * it back with one shared Gson instance. Every type has a pair of converters. The reader returns
 * null for a null column and otherwise parses the JSON. The writer takes a non-null value and
 * serializes it.
 */
package com.cysanix.football.burnley.config.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

object Converters {

    /**
     * Created once for the object and reused by every converter below.
     */
    private val gson = Gson()

    @JvmStatic
    @TypeConverter
    fun jsonToConfigTeams(json: String?): List<DbRemoteConfigTeam>? = json?.let {
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // DbRemoteConfigTeam objects instead of generic maps.
        val type = object : TypeToken<List<DbRemoteConfigTeam>>() {}.type
        gson.fromJson<List<DbRemoteConfigTeam>>(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun configTeamsToJson(json: List<DbRemoteConfigTeam>): String =  gson.toJson(json)

    @JvmStatic
    @TypeConverter
    fun jsonToConfigUpdaterInfo(json: String?): DbRemoteConfigUpdaterInfo? = json?.let {
        val type = object : TypeToken<DbRemoteConfigUpdaterInfo>() {}.type
        gson.fromJson<DbRemoteConfigUpdaterInfo>(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun configUpdaterInfoToJson(seasons: DbRemoteConfigUpdaterInfo): String =  gson.toJson(seasons)

    @JvmStatic
    @TypeConverter
    fun jsonToConfigBridgeEventsInfo(json: String?): DbRemoteConfigBridgeEvents? = json?.let {
        val type = object : TypeToken<DbRemoteConfigBridgeEvents>() {}.type
        gson.fromJson<DbRemoteConfigBridgeEvents>(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun configBridgeEventsToJson(bridgeEvents: DbRemoteConfigBridgeEvents): String =  gson.toJson(bridgeEvents)

    @JvmStatic
    @TypeConverter
    fun jsonToConfigLinks(json: String?): DbRemoteConfigLinks? = json?.let {
        val type = object : TypeToken<DbRemoteConfigLinks>() {}.type
        gson.fromJson<DbRemoteConfigLinks>(json, type)
    }

    @JvmStatic
    @TypeConverter
    fun configLinksToJson(links: DbRemoteConfigLinks): String =  gson.toJson(links)
}
