/*
 * Builds the option to show after a vote: the count rises by one only when a cache was attempted,
 * and a post-vote form is reloaded through getFormBlock.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.ContentBlock

internal suspend fun BridgeRepository.voteOnPollOption(
    option: ContentBlock.PollBlock.PollOption,
    cacheAttempted: Boolean,
    clientId: String
): ContentBlock.PollBlock.PollOption {
    val postVoteMessage = option.postVoteMessage

    // Poll has no post vote CTA, return the option with the updated vote count
    if (postVoteMessage == null) {
        return option.copy(
            votes = if (cacheAttempted) {
                option.votes + 1
            } else {
                option.votes
            },
            voteCached = cacheAttempted
        )
    }

    return postVoteMessage.let {
        // The smart cast lets formId be read; a null formId throws inside runCatching and falls
        // into getOrElse.
        if (it.content is ContentBlock.FormBlock) {
            // On failure the non-local return exits the whole function with the original option,
            // so the vote count is not updated either.
            runCatching {
                it.copy(
                    content = getFormBlock(
                        clientId = clientId,
                        formId = it.content.formId!!,
                        null
                    )
                )
            }.getOrElse {
                // The form could not be loaded, keep the option unchanged
                return option
            }
        } else {
            it.copy(
                content = it.content
            )
        }
    }.let {
        // Applies the same vote count rule as above and attaches the resolved post-vote message.
        option.copy(
            votes = if (cacheAttempted) {
                option.votes + 1
            } else {
                option.votes
            },
            voteCached = cacheAttempted,
            postVoteMessage = it
        )
    }
}
