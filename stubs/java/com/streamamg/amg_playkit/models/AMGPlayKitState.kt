// Stand-in for the player state models of the StreamAMG "amg_playkit" SDK, which no registry serves.
package com.streamamg.amg_playkit.models

enum class AMGPlayerState { Idle, Playing, Paused }

data class AMGPlayKitState(val state: AMGPlayerState)

/** The media the player was given. */
data class MediaItem(
    val serverUrl: String,
    val partnerId: Int,
    val entryId: String,
    val ks: String?,
    val title: String? = null
)
