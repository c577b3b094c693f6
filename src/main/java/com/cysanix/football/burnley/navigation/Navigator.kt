package com.cysanix.football.burnley.navigation

import com.belralin.icutils.utils.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries navigation events from view models and use cases to the activity that shows the
 * screens. Each event reaches one collector once, in the order sent; events sent while no screen
 * collects wait for the next one.
 */
@Singleton
class Navigator @Inject constructor(coroutineDispatchers: CoroutineDispatchers) {

    private val coroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.main)

    private val events = Channel<NavigationEvent>(Channel.UNLIMITED)
    val navigationEventFlow: Flow<NavigationEvent> = events.receiveAsFlow()

    fun sendNavigationEvent(event: NavigationEvent) {
        coroutineScope.launch { events.send(event) }
    }
}
