/*
 * Runs TagsMediator against an in-memory TagsService and an in-memory Room TagsDatabase. Tags are
 * upserted to the fake server, and getTags reads them back from the database. A second test covers
 * checkIfFixturesAreEnabled, which decides each fixture's alert from its own fixture tag, or else
 * from a tag for either team.
 */
package com.cysanix.notification.tags.core.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.notification.tags.core.common.FixtureInfo
import com.cysanix.notification.tags.core.common.checkIfFixturesAreEnabled
import com.cysanix.notification.tags.core.data.api.ApiDevice
import com.cysanix.notification.tags.core.data.api.TagsService
import com.cysanix.notification.tags.core.data.models.DeviceTag
import com.cysanix.notification.tags.core.data.models.createFixtureTag
import com.cysanix.notification.tags.core.domain.models.SportTagType
import com.cysanix.notification.tags.core.domain.models.Tag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Response

/** Match alerts: the device's tags go to the tags server and are read back from the local copy. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class TagsMediatorTest {

    /** Keeps the device the way the tags server does: set tags replace those of the same name. */
    private val server = object : TagsService {
        val devices = mutableMapOf<String, ApiDevice>()
        override suspend fun upsertDevice(deviceId: String, body: ApiDevice): Response<ApiDevice> {
            // Stored tags whose names appear in the new body are dropped before the new ones are
            // appended, so sending goalAlert false after goalAlert true leaves a single goalAlert
            // that is false, while fsId is kept.
            val old = devices[deviceId]?.tags.orEmpty().filter { tag -> body.tags.none { it.name == tag.name } }
            return Response.success(body.copy(tags = old + body.tags).also { devices[deviceId] = it })
        }
        override suspend fun getDevice(deviceId: String): Response<ApiDevice> = Response.success(devices.getValue(deviceId))
    }

    @Test
    fun upsertedTagsAreReadBackThroughTheDatabase() = runBlocking {
        // allowMainThreadQueries lets Room run queries on the runBlocking thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), TagsDatabase::class.java)
            .allowMainThreadQueries().build()
        // The first lambda supplies the device id, and the second value of the pair, "os-1", is
        // later expected as the stored device's providerId.
        val mediator = TagsMediator(server, db.tagsDao(), { "device-1" }, { "onesignal" to "os-1" })

        mediator.upsertTags(listOf(DeviceTag("goalAlert", true), DeviceTag("fsId", "abc")))
        mediator.upsertTags(listOf(createFixtureTag("123", SportTagType.FOOTBALL_OPTA, false, null), DeviceTag("goalAlert", false)))

        val tags = mediator.getTags().first()
        // The expected tags are listed in name order, and the fixture tag's name is made from the
        // sport type and the fixture id 123.
        assertEquals(
            listOf(Tag("football_opta_fixture_123", false), Tag("fsId", null), Tag("goalAlert", false)),
            tags,
        )
        assertEquals("os-1", server.devices.getValue("device-1").providerId)
        db.close()
    }

    @Test
    fun aFixtureTagDecidesElseEitherTeamTag() {
        val tags = listOf(
            Tag("football_opta_fixture_1", false),
            Tag("football_opta_fixture_2", true),
            Tag("football_opta_team_t90", true),
        )
        // Fixture 1 has its own tag set to false, which wins over the true tag of its team t90.
        // Fixture 2 has its own true tag. Fixture 3 has none, so t90 as the second team makes it
        // true. Fixture 4 has neither kind of tag and is false.
        val enabled = tags.checkIfFixturesAreEnabled(
            listOf(FixtureInfo("1", "t90", "t1"), FixtureInfo("2", "t3", "t4"), FixtureInfo("3", "t5", "t90"), FixtureInfo("4", "t5", "t6")),
        )
        assertEquals(mapOf("1" to false, "2" to true, "3" to true, "4" to false), enabled)
    }
}
