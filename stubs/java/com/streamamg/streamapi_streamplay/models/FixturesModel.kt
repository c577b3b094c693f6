// Stand-in for the fixture models of the StreamAMG "streamapi_streamplay" SDK, which no registry
// serves: the JSON of the StreamPlay fixtures answer ({"fixtures": [...]}) and of an error.
package com.streamamg.streamapi_streamplay.models

import kotlinx.serialization.Serializable

@Serializable
data class StreamPlayResponse(
    val fixtures: List<FixturesModel> = emptyList()
)

@Serializable
data class FixturesModel(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    /** ISO zoned date-time, e.g. "2024-08-10T15:00:00Z". */
    val startDate: String? = null,
    val mediaData: List<MediaDataModel> = emptyList(),
    val externalIds: ExternalIdsModel? = null
)

@Serializable
data class MediaDataModel(
    val entryId: String? = null,
    val thumbnailUrl: String? = null,
    /** "video" or "audio". */
    val mediaType: String? = null,
    /** The "is live" address of this entry, absolute or relative to the StreamPlay base URL. */
    val isLiveUrl: String? = null
)

@Serializable
data class ExternalIdsModel(
    val optaFixtureId: String? = null
)

/** A failed request: the HTTP status, or null when no answer came. */
data class StreamAPIError(val code: Int?, val message: String?)
