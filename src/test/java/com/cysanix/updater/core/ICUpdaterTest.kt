package com.cysanix.updater.core

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The splash screen sends users to the store when the remote config asks for a newer build. */
class ICUpdaterTest {

    @Test
    fun anUpdateIsNeededOnlyBelowTheMinimumVersion() {
        ICUpdater.init("com.cysanix.football.burnley", currentAppVersionCode = 120)
        assertFalse(ICUpdater.updateNeeded(119))
        assertFalse(ICUpdater.updateNeeded(120))
        assertTrue(ICUpdater.updateNeeded(121))
    }
}
