/*
 * Serializable shapes of parts of CMS responses, each implementing a domain interface so the rest
 * of the code reads them through it. Every field has a default of null except the source's
 * sourceSystem and sourceSystemId and the translation's language, so a missing key decodes to null
 * and only those three must be present.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentMetadata
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import com.cysanix.bridge.core.domain.models.BridgeHeroMedia
import com.cysanix.bridge.core.domain.models.BridgePollMessage
import com.cysanix.bridge.core.domain.models.BridgePollTheme
import com.cysanix.bridge.core.domain.models.BridgeSource
import com.cysanix.bridge.core.domain.models.BridgeTranslation
import kotlinx.serialization.Serializable

/** An id of a CMS item in another system, such as a match of the football data provider. */
@Serializable
class BridgeApiSource(
    override val text: String? = null,
    override val sourceSystem: String,
    override val sourceSystemId: String,
) : BridgeSource

/**
 * language is required; text may be missing.
 */
@Serializable
class BridgeApiTranslation(override val language: String, override val text: String? = null) : BridgeTranslation

/**
 * Extras a content item may carry; each stays null when the response leaves it out.
 */
@Serializable
class BridgeApiContentMetadata(
    override val duration: Long? = null,
    override val sponsorImage: String? = null,
    override val sponsorLink: String? = null,
    override val formId: String? = null,
    override val liveBlogId: String? = null,
    override val feedId: String? = null,
) : BridgeContentMetadata

/** The image or video at the top of an article. */
@Serializable
class BridgeApiHeroMedia(
    override val id: String? = null,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType? = null,
    override val title: String? = null,
    override val summary: String? = null,
    override val content: String? = null,
    override val image: String? = null,
    override val imageThumbnail: String? = null,
    override val videoThumbnail: String? = null,
    override val sourceSystem: String? = null,
    override val sourceSystemId: String? = null,
    override val metadata: BridgeApiContentMetadata? = null,
) : BridgeHeroMedia

/**
 * content decodes polymorphically through the module built in ICBridge.init, so an unregistered
 * block type becomes a standard block.
 */
@Serializable
class BridgeApiPollMessage(
    override val text: String? = null,
    override val content: BridgeApiContentBlock? = null,
) : BridgePollMessage

/**
 * fonts is null, not empty, when the key is missing.
 */
@Serializable
class BridgeApiPollTheme(override val fonts: List<BridgeApiThemeFont>? = null) : BridgePollTheme
