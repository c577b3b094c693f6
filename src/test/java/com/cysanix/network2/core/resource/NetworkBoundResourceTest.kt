/*
 * Runs networkBoundResource on an unconfined test dispatcher with an in-memory store and a
 * counting fetch, then collects every Resource it emits to check the order of loading and result
 * states when no fetch is wanted, when a fetch succeeds and when one fails.
 */
package com.cysanix.network2.core.resource

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

/** The cache-then-network rule that the remote config and other repositories rest on. */
class NetworkBoundResourceTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with "cached" stored and no
     * fetches.
     */
    private var stored: String? = "cached"
    private var fetches = 0

    private fun resource(shouldFetch: (String?) -> Boolean, fetch: suspend () -> String) = networkBoundResource(
        query = { stored },
        fetch = { fetches++; fetch() },
        saveFetchResult = { stored = it },
        shouldFetch = shouldFetch,
        dispatcher = UnconfinedTestDispatcher(),
    )

    @Test
    fun servesTheCacheWithoutFetchingWhenNotAsked() = runTest {
        val states = resource({ false }) { "fresh" }.toList()
        assertEquals(listOf(Resource.success("cached")), states)
        assertEquals(0, fetches)
    }

    @Test
    fun fetchesSavesAndServesTheSavedCopy() = runTest {
        val states = resource({ true }) { "fresh" }.toList()
        // Loading carries the cached value while the fetch runs; success carries the value saved
        // by saveFetchResult and read back through query.
        assertEquals(listOf(Resource.loading("cached"), Resource.success("fresh")), states)
        assertEquals("fresh", stored)
    }

    @Test
    fun aFailedFetchKeepsTheCachedData() = runTest {
        val failure = IOException("offline")
        val states = resource({ true }) { throw failure }.toList()
        // The error keeps the old cached value next to the thrown exception, and nothing is saved.
        assertEquals(listOf(Resource.loading("cached"), Resource.error("cached", failure)), states)
        assertEquals("cached", stored)
    }
}
