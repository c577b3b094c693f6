// Stand-in for AMGPlayKitListener of the StreamAMG "amg_playkit" SDK, which no registry serves.
package com.streamamg.amg_playkit.interfaces

import com.streamamg.amg_playkit.models.AMGPlayKitState

interface AMGPlayKitListener {
    fun playEventOccurred(state: AMGPlayKitState) {}

    fun stopEventOccurred(state: AMGPlayKitState) {}
}
