/*
 * init builds a Retrofit TagsService on a copy of ICNetwork's shared client that adds a
 * CredentialsInterceptor, and hands it to one TagsMediator together with the tags DAO and two
 * lambdas. getTagsMediator and upsertDevice both read the lateinit mediator, so calling either
 * before init throws UninitializedPropertyAccessException.
 */
package com.cysanix.notification.tags.core

import android.content.Context
import com.belralin.icutils.utils.Installation
import com.cysanix.network2.core.ICNetwork
import com.cysanix.notification.tags.core.data.TagsDatabase
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.data.api.TagsService
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.tracker2.ICTracker
import retrofit2.Retrofit

/** The client of the maker's notification tags server, which targets pushes by device tags. */
object ICNotificationTagsCore {

    private lateinit var tagsMediator: TagsMediator

    fun init(context: Context, credentials: NotificationTagsCredentials, baseUrl: String) {
        // newBuilder shares the default client's connection pool and keeps its interceptors,
        // including the offline check if ICNetwork.init ran first; the credentials go only on this
        // copy.
        val client = ICNetwork.defaultClient.newBuilder()
            .addInterceptor(CredentialsInterceptor(credentials))
            .build()
        // Retrofit requires baseUrl to end in '/', or building throws IllegalArgumentException.
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ICNetwork.converterFactory)
            .build()
            .create(TagsService::class.java)
        // Only the files directory is captured, so the lambda below holds no reference to the
        // context.
        val filesDir = context.filesDir
        // Both lambdas run only when the mediator calls them; provider gives null until ICTracker
        // has push provider info.
        tagsMediator = TagsMediator(
            service,
            TagsDatabase.buildDatabase(context).tagsDao(),
            deviceId = { Installation.id(filesDir) },
            provider = { ICTracker.pushNotificationProviderInfo.value?.let { it.provider to it.id } },
        )
    }

    fun getTagsMediator(): TagsMediator = tagsMediator

    /** Registers this device with the push provider's id, setting the given tags. */
    suspend fun upsertDevice(tags: List<DeviceTag>) = tagsMediator.upsertTags(tags)
}
