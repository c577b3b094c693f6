/*
 * Defines fixed sample Article, HeroBlock and TextBlock values, passing every constructor argument
 * by position.
 */
package com.cysanix.football.burnley.bridge.mock

import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.ContentBlock

val mockArticle = Article(
    "1", "BURNLEYFC", emptyList(),
    null, null, emptyList(),
    emptyList(), null, null,
    emptyList(), emptyList(), false,
    false, false
)

/**
 * Only the two leading strings and "title" are set; the other arguments are null or empty.
 */
val mockHeroBlock = ContentBlock.HeroBlock(
    "1", "BURNLEYFC", null,
    null, "title", null,
    null, null, null,
    null, null,
    null, null, null,
    null, null, null,
    emptyList()
)

val mockTextBlock = ContentBlock.TextBlock(
    "2", "BURNLEYFC", "Text", false,
    null
)
