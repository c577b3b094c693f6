package com.cysanix.bridge.ui.compose.blocks

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.BridgeThemeScope
import com.cysanix.bridge.ui.compose.ICBridgeUICompose
import com.cysanix.bridge.ui.compose.R
import com.cysanix.bridge.ui.compose.models.BridgeEvent
import java.time.Duration
import java.time.LocalDateTime

/** Where a poll stands: not open yet, open for votes, closed, or closed with its results out. */
enum class BridgePollStatus { PENDING, OPEN, CLOSED, RESULTS }

fun ContentBlock.PollBlock.status(now: LocalDateTime = LocalDateTime.now()): BridgePollStatus = when {
    validFrom != null && now.isBefore(validFrom) -> BridgePollStatus.PENDING
    validTo == null || now.isBefore(validTo) -> BridgePollStatus.OPEN
    publishResultDate == null || !now.isBefore(publishResultDate) -> BridgePollStatus.RESULTS
    else -> BridgePollStatus.CLOSED
}

/** Whether the user has voted in this poll. */
val ContentBlock.PollBlock.hasVoted: Boolean get() = options.any { it.selected || it.voteCached }

/** "2 days", "5 hours" or "10 minutes" until [date]. */
@Composable
internal fun timeUntil(date: LocalDateTime?, now: LocalDateTime = LocalDateTime.now()): String {
    val minutes = date?.let { Duration.between(now, it).toMinutes().coerceAtLeast(0) } ?: 0
    return when {
        minutes >= 24 * 60 -> (minutes / (24 * 60)).toInt().let { pluralStringResource(R.plurals.bridge_ui_compose_poll_days, it, it) }
        minutes >= 60 -> (minutes / 60).toInt().let { pluralStringResource(R.plurals.bridge_ui_compose_poll_hours, it, it) }
        else -> minutes.toInt().let { pluralStringResource(R.plurals.bridge_ui_compose_poll_minutes, it, it) }
    }
}

/** A poll's title, state and vote count; its button opens the poll to vote or see the results. */
@Composable
fun BridgePollBlockLayout(
    themeScope: BridgeThemeScope,
    block: ContentBlock.PollBlock,
    modifier: Modifier = Modifier,
) {
    val status = block.status()
    BridgeButtonCard(themeScope, modifier, block.title, null) {
        val time = when (status) {
            BridgePollStatus.PENDING -> stringResource(R.string.bridge_ui_compose_poll_block_time_pending, timeUntil(block.validFrom))
            BridgePollStatus.OPEN -> block.validTo?.let { stringResource(R.string.bridge_ui_compose_poll_block_time_open, timeUntil(it)) }
            BridgePollStatus.CLOSED -> stringResource(R.string.bridge_ui_compose_poll_block_time_closed)
            BridgePollStatus.RESULTS -> stringResource(R.string.bridge_ui_compose_poll_block_time_results)
        }
        val votes = if (block.showNumberOfVotes) pluralStringResource(R.plurals.bridge_ui_compose_poll_votes, block.votes, block.votes) else null
        BasicText(listOfNotNull(time, votes).joinToString(" · "), style = themeScope.typography.footnote.colored(themeScope))
        val button = when {
            status == BridgePollStatus.PENDING -> R.string.bridge_ui_compose_poll_block_button_pending
            status == BridgePollStatus.RESULTS -> R.string.bridge_ui_compose_poll_block_button_see_results
            status == BridgePollStatus.CLOSED -> R.string.bridge_ui_compose_poll_block_button_see_options
            block.hasVoted -> R.string.bridge_ui_compose_poll_block_button_see_vote
            else -> R.string.bridge_ui_compose_poll_block_button_vote_now
        }
        BridgeBlockButton(themeScope, stringResource(button), enabled = status != BridgePollStatus.PENDING) {
            ICBridgeUICompose.handleEvent(BridgeEvent.OpenPollEvent(block))
        }
    }
}
