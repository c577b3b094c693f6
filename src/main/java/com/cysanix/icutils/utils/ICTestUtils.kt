/*
 * Reads a text resource from the classpath at "path/fileName" and can decode it as JSON into a
 * requested type using a caller-supplied Json instance. fromJson relies on readJson for the text,
 * and both return null when the resource is missing or cannot be read.
 */
package com.cysanix.icutils.utils

import java.io.IOException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object ICTestUtils {
    /**
     * T is reified so decodeFromString can resolve T's serializer; malformed JSON throws from the
     * parser rather than returning null.
     */
    inline fun <reified T> fromJson(
            fileName: String,
            path: String = "api-response",
            jsonParser: Json
    ): T? {
        val data = readJson(fileName, path)
        data?.let {
            return jsonParser.decodeFromString(it)
        }
        return null
    }

    fun readJson(fileName: String, path: String = "api-response"): String? {
        try {
            // A missing resource yields a null stream, which skips the block and reaches the final
            // return null; use closes the stream.
            javaClass.classLoader?.getResourceAsStream("$path/$fileName")?.use { inputStream ->
                val reader = inputStream.reader()
                val buffer = CharArray(1024)
                with(StringBuilder()) {
                    var n = 0
                    // read returns -1 at end of stream, ending the loop.
                    while (reader.read(buffer, 0, buffer.size).also { n = it } > 0) {
                        append(buffer, 0, n)
                    }
                    return toString()
                }
            }
        } catch (exception: IOException) {
            return null
        }
        return null
    }
}
