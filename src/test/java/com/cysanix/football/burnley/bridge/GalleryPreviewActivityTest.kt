/*
 * Starts the gallery activity through its launch intent on the second of three images and checks
 * that the gallery title, the image's position out of the total and that image's caption are
 * drawn.
 */
package com.cysanix.football.burnley.bridge

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cysanix.bridge.core.domain.models.ContentBlock
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A tapped gallery image opens the full-screen gallery on that image. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class GalleryPreviewActivityTest {

    /**
     * An empty rule sets no content itself; it finds whatever the activity built below puts on
     * screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun opensOnTheImageItWasStartedWith() {
        val images = (1..3).map { ContentBlock.ImageBlock("i$it", "https://img.example/$it.jpg", null, "Caption $it", null) }
        val gallery = ContentBlock.GalleryBlock("g1", "Training", images)
        // images[1] is the second image, so the counter reads 2 / 3 and the caption shown is
        // Caption 2.
        val intent = GalleryPreviewActivity.getLaunchIntent(ApplicationProvider.getApplicationContext(), gallery, images[1])

        Robolectric.buildActivity(GalleryPreviewActivity::class.java, intent).setup()

        compose.onNodeWithText("Training").assertExists()
        compose.onNodeWithText("2 / 3").assertExists()
        compose.onNodeWithText("Caption 2").assertExists()
    }
}
