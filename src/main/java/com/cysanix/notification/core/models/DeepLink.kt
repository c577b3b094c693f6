package com.cysanix.notification.core.models

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** Where a notification or an opened link wants to take the user. */
sealed class DeepLink : Parcelable {

    /**
     * A link into the app, `key[/value]` after an optional `scheme://`: `news/123` opens article
     * 123, `news` the news list.
     */
    data class AppDeepLink(val string: String, val key: String?, val value: String?) : DeepLink() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(string)

        companion object {
            @JvmField
            val CREATOR = creator { parseAppDeepLink(it.readString())!! }
        }
    }

    /** A web page, opened in the browser. */
    data class WebDeepLink(val url: String) : DeepLink() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

        companion object {
            @JvmField
            val CREATOR = creator { WebDeepLink(it.readString()!!) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /** The link an intent was opened with: http(s) gives a web link, any other scheme an app link. */
        fun fromIntent(intent: Intent): DeepLink? {
            val data = intent.dataString ?: return null
            val scheme = data.substringBefore("://", "").lowercase()
            return if (scheme == "http" || scheme == "https") WebDeepLink(data) else parseAppDeepLink(data)
        }

        /** Null for a null or blank link. */
        fun parseAppDeepLink(string: String?): AppDeepLink? {
            if (string.isNullOrBlank()) return null
            val path = string.substringAfter("://").substringBefore('?').trim('/')
            val parts = path.split('/').filter { it.isNotEmpty() }
            return AppDeepLink(string, parts.getOrNull(0), parts.getOrNull(1))
        }

        private inline fun <reified T : DeepLink> creator(crossinline read: (Parcel) -> T) =
            object : Parcelable.Creator<T> {
                override fun createFromParcel(source: Parcel): T = read(source)
                override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
            }
    }
}
