/*
 * Supplies one sample news item and one sample video item, under the JVM class name MediaItemKt,
 * for previews to copy.
 */
@file:JvmName("MediaItemKt")

package com.cysanix.football.burnley.common.ui.entities

import java.time.LocalDateTime

/**
 * This top-level value is initialised only once, so publishTime stays five hours before first
 * access.
 */
val mockNewsItem = NewsItem(
    id = "1",
    thumbnailUrl = "https://media-cdn.example/92c13248-97bc-4769-baaa-030154feb7e3.jpg",
    title = "Lorem ipsum dolor sit amet consectetur. Sit leo nec duis nunc et nunc",
    readTime = 35,
    publishTime = LocalDateTime.now().minusHours(5),
    isLocked = true
)

/**
 * This sample matches the news sample but is five days old and adds the video-only fields.
 */
val mockVideoItem = VideoItem(
    id = "11",
    thumbnailUrl = "https://media-cdn.example/af7f17c5-5cfb-4288-b5f3-0b0372c19abb.jpg",
    title = "Lorem ipsum dolor sit amet consectetur. Sit leo nec duis nunc et nunc",
    readTime = 35,
    publishTime = LocalDateTime.now().minusDays(5),
    isLocked = true,
    duration = "5.13",
    videoId = "2",
    provider = VideoItem.Provider.STREAM
)
