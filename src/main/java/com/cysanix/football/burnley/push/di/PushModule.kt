/*
 * Supplies Dagger with one TagsMediator, taken from ICNotificationTagsCore and kept as a single
 * instance per component.
 */
package com.cysanix.football.burnley.push.di

import com.cysanix.notification.tags.core.ICNotificationTagsCore
import com.cysanix.notification.tags.core.data.TagsMediator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PushModule {
    @Provides
    @Singleton
    fun provideTagsMediator(): TagsMediator = ICNotificationTagsCore.getTagsMediator()
}
