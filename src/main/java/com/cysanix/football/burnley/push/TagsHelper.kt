package com.cysanix.football.burnley.push

import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.AuthProvider
import com.cysanix.auth2.core.AuthProviderKey
import com.cysanix.auth2.core.ICAuth
import com.cysanix.auth2.core.ICAuthDefaultAuthProviderKey
import com.cysanix.auth2.core.MissingAuthProviderException
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.network2.android.timberErrorHandler
import com.cysanix.notification.tags.core.ICNotificationTagsCore
import com.cysanix.notification.tags.core.data.TagsMediator
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.notification.tags.core.domain.models.SportTagType
import com.cysanix.utils.jwt.jwtSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Registers this app's notification tags on the device, running each upload in its own coroutine
 * so that callers never wait for the network.
 */
class TagsHelper @Inject constructor(
    private val tagsMediator: TagsMediator,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * SupervisorJob lets one failed launch end without cancelling the other launch or the scope
     * itself.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatchers.main)

    /**
     * Both calls only launch work and return at once, so the two uploads run independently, in no
     * fixed order.
     */
    fun sendCustomTags() {
        sendDefaultTags()
        sendFsTag()
    }

    private fun sendDefaultTags() {
        // The first entry is the team tag, and it also serves as the marker that the defaults were
        // already sent.
        val defaultTags = listOf(
            DeviceTag(SportTagType.FOOTBALL_OPTA.buildTeamTagName("t90"), true, null),
            DeviceTag("lineupAlert", true, null),
            DeviceTag("kickoffAlert", true, null),
            DeviceTag("halfTimeAlert", true, null),
            DeviceTag("fullTimeAlert", true, null),
            DeviceTag("goalAlert", true, null),
            DeviceTag("missedPenaltyAlert", true, null),
            DeviceTag("redCardAlert", true, null)
        )

        coroutineScope.launch(dispatchers.main + timberErrorHandler) {
            // Skip if the first default tag is already set on the device
            val deviceTags = withContext(dispatchers.io) {
                // first() takes just the current tag list and stops collecting, suspending until
                // the mediator emits once.
                tagsMediator.getTags().first()
            }
            // Only the marker's name is checked, so if it is present the whole list is skipped,
            // even when other alert names are absent.
            if (deviceTags.none { it.name == defaultTags.first().name }) {
                ICNotificationTagsCore.upsertDevice(tags = defaultTags)
            }
        }
    }

    private fun sendFsTag() {
        coroutineScope.launch(dispatchers.io + timberErrorHandler) {
            val fsId = try {
                val key: AuthProviderKey = ICAuthDefaultAuthProviderKey
                val provider: AuthProvider? = ICAuth._providers[key]
                    ?: ICAuth._providers[ICAuthDefaultAuthProviderKey]
                // A null lookup or any other provider type ends up here and is caught below.
                if (provider !is FanscoreAuthProvider) {
                    throw MissingAuthProviderException
                }
                provider.getAuthOrAnonToken().jwtSubject()
            } catch (e: Throwable) {
                return@launch
            }

            withContext(dispatchers.io) {
                // A null subject is still sent, as an empty value rather than skipped.
                ICNotificationTagsCore.upsertDevice(tags = listOf(
                    DeviceTag(
                        name = TAG_FANSCORE_ID,
                        value = fsId ?: ""
                    )
                ))
            }
        }
    }

    companion object {
        private const val TAG_FANSCORE_ID = "fsId"
    }

}
