package com.cysanix.bridge.core.domain.models

/** How a poll is run: picked by the editors, sponsored, or a prediction. */
enum class BridgePollType { MANUAL, MANUAL_SPONSORED, PREDICTOR }

/** How a poll lays out its options. */
enum class BridgeThemeOrientation { HORIZONTAL, VERTICAL }

/** The shape of a poll option's image. */
enum class BridgeThemeImageOrientation { LANDSCAPE, PORTRAIT, SQUARE }

/** Whether an article must carry all the linked ids asked for, or any one of them. */
enum class BridgeLinkedIdsOperator { AND, OR }

/** A sponsor shown with an article: its logo and where it links to. */
data class Sponsor(val imageUrl: String?, val link: String?)
