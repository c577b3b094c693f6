/*
 * Describes the JSON the CMS sends as interfaces, and the data-layer classes implement them. An
 * article holds a hero plus nested content blocks, with categories that form a tree. A campaign
 * mirrors the content-block fields and adds its own metadata. A poll carries its options, each
 * with an optional message shown after a vote, and a UI config down to fonts.
 * BridgeNetworkResponse wraps each payload with a status.
 */
package com.cysanix.bridge.core.domain.models

/**
 * The shapes of the CMS API, which the `BridgeApi*` classes of the data layer implement. A field
 * is nullable wherever the API may leave it out.
 */
interface BridgeBlock {
    /**
     * Nullable: the mappers use an empty string or the article id when it is missing.
     */
    val id: String?
    val contentType: BridgeContentType?
}

/**
 * Links content to another system's record; both ids are required whenever a source is present.
 */
interface BridgeSource {
    val text: String?
    val sourceSystem: String
    val sourceSystemId: String
}

interface BridgeTranslation {
    val language: String
    val text: String?
}

/**
 * Recursive through children. ArticleMapper names a category by text, falling back to id.
 */
interface BridgeCategory {
    val id: String
    val text: String?
    val clientId: String?
    val i18n: List<BridgeTranslation>?
    val children: List<BridgeCategory>?
}

/**
 * formId, liveBlogId and feedId are preferred over the block's content when the mapper reads an
 * id. duration becomes the app's videoDurationMs or durationMs.
 */
interface BridgeContentMetadata {
    val duration: Long?
    val sponsorImage: String?
    val sponsorLink: String?
    val formId: String?
    val liveBlogId: String?
    val feedId: String?
}

interface BridgeHeroMedia : BridgeBlock {
    val title: String?
    val summary: String?
    val content: String?
    val image: String?
    val imageThumbnail: String?
    val videoThumbnail: String?
    val sourceSystem: String?
    val sourceSystemId: String?
    val metadata: BridgeContentMetadata?
}

/**
 * content doubles as a fallback: for text, and for the feed, poll, form and live blog ids when the
 * more specific field is null.
 */
interface BridgeContentBlock : BridgeBlock {
    val title: String?
    val text: String?
    val content: String?
    val author: String?
    val image: String?
    val link: String?
    val children: List<BridgeBlock>?
    val imageThumbnail: String?
    val videoThumbnail: String?
    val countries: List<String>
    val isWhiteList: Boolean?
    val sourceSystem: String?
    val sourceSystemId: String?
    val isHtml: Boolean
    val metadata: BridgeContentMetadata?
    val summary: String?
    val appearance: Map<String, String>
    /**
     * articleIds, categoryIds, linkedIds, tags and pollId are the fields a campaign copies onto
     * the standard block CampaignMapper builds.
     */
    val articleIds: List<String>?
    val categoryIds: List<String>?
    val linkedIds: List<BridgeSource>?
    val tags: List<String>?
    val pollId: String?
    val openInNewTab: Boolean?
}

/**
 * blocked is required and is passed straight to the app's Article.
 */
interface BridgeArticle {
    val id: String
    val version: Int?
    val language: String?
    val clientId: String?
    val publishDate: String?
    val tags: List<String>?
    val url: String?
    val previewUrl: String?
    val blocked: Boolean
    val categories: List<BridgeCategory>?
    val displayCategory: BridgeCategory?
    val source: BridgeSource?
    val linkedIds: List<BridgeSource>?
    val heroMedia: BridgeHeroMedia?
    val content: List<BridgeBlock>?
    val readTimeMinutes: Int?
}

interface BridgeCmsArticleResponse {
    val article: BridgeArticle
    val categories: Map<String, BridgeCategory>?
}

interface BridgeCmsArticlesResponse {
    val articles: List<BridgeArticle>
    val categories: Map<String, BridgeCategory>?
}

/**
 * data holds the payload the service call asked for; status travels next to it.
 */
interface BridgeNetworkResponse<T> {
    val data: T
    val status: String
}

/**
 * The id here becomes the id of the promoted block.
 */
interface BridgeCampaignMetadata {
    val id: String
    val validTo: String?
    val publishDate: String?
    val tags: List<String>?
    val categories: List<BridgeCategory>
    val description: String?
    val linkedIds: List<BridgeSource>
}

/**
 * A CUSTOM campaign is mapped from its first child only; every other type is mapped through its
 * fields.
 */
interface BridgeCampaign {
    val contentType: BridgeContentType?
    val content: String?
    val image: String?
    val videoThumbnail: String?
    val title: String?
    val text: String?
    val author: String?
    val pollId: String?
    val tags: List<String>?
    val categoryIds: List<String>?
    val articleIds: List<String>?
    val linkedIds: List<BridgeSource>?
    val feedUrl: String?
    val isHtml: Boolean?
    val campaignMetadata: BridgeCampaignMetadata
    val link: String?
    val sourceSystem: String?
    val sourceSystemId: String?
    val children: List<BridgeBlock>?
    val appearance: Map<String, String>?
}

interface BridgeThemeFont {
    val url: String
    val name: String
    val size: Int
    val allCaps: Boolean
}

interface BridgePollTheme {
    val fonts: List<BridgeThemeFont>?
}

interface BridgePollUiConfig {
    val layout: BridgeThemeOrientation
    val optionImageOrientation: BridgeThemeImageOrientation
    val theme: BridgePollTheme?
}

/**
 * Becomes the app's post-vote message: a text and an optional nested block.
 */
interface BridgePollMessage {
    val text: String?
    val content: BridgeBlock?
}

/**
 * id, uiIndex, votes and selected are required for every option.
 */
interface BridgePollOption {
    val label: String?
    val teamName: String?
    val uiIndex: Int
    val imageUrl: String?
    val postVoteMessage: BridgePollMessage?
    val votes: Int
    val id: String
    val selected: Boolean
    val videoType: String?
    val videoId: String?
}

/**
 * validFrom, validTo and publishDate are required strings, while publishResultDate may be missing.
 */
interface BridgePoll {
    val showNumberOfVotes: Boolean
    val label: String?
    val options: List<BridgePollOption>
    val sourceId: String?
    val videoId: String?
    val videoType: String?
    val uiConfig: BridgePollUiConfig
    val heroMedia: BridgeHeroMedia?
    val votes: Int
    val publishDate: String
    val bannerImageURL: String?
    val validFrom: String
    val validTo: String
    val linkedIds: List<BridgeSource>?
    val publishResultDate: String?
    val shareable: Boolean
    val id: String
    val type: BridgePollType
    val sponsorImageUrl: String?
}
