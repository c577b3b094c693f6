/*
 * Shows the open-source licences screen: a top bar with a back button above a full-size list of
 * libraries. The list is built from the app's bundled library metadata, with duplicate names
 * removed. Creating and destroying the screen start and end its screen-view tracking in
 * LicencesViewModel.
 */
package com.cysanix.football.burnley.main.licences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cysanix.football.burnley.common.ui.components.TopBarLayout
import com.cysanix.football.burnley.main.R
import com.cysanix.tracker2.compose.ScreenLifecycleTracker
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.ui.compose.LibrariesContainer
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.util.withContext

@Composable
fun LicencesScreen(viewModel: LicencesViewModel) {
    // Tracking must start on create; otherwise endTracking finds no event and sends nothing.
    ScreenLifecycleTracker(
        onCreate = viewModel::startTracking,
        onDestroy = viewModel::endTracking,
    )

    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarLayout(title = stringResource(R.string.licences_title), showBackButton = true)


        // HashSet.add returns false for a name already seen, so the filter keeps only the first
        // library with each name and preserves order: three entries named A, B, A leave A, B.
        LibrariesContainer(
            Modifier.fillMaxSize(),
            librariesBlock = { context ->
                val libs = Libs.Builder().withContext(context).build()

                // Keep one entry per library name
                val unique = HashSet<String>()
                libs.copy(libraries = libs.libraries
                    .filter { unique.add(it.name) }
                )
            },
            showAuthor = false,
            showVersion = false,
            showLicenseBadges = false,
            colors = LibraryDefaults.libraryColors()
        )
    }
}
