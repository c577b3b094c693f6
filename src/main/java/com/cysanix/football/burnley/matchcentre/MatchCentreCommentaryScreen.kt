/*
 * Renders a match commentary screen: a text tab strip, an optional bridge block and a horizontal
 * pager whose pages list commentary entries. CommentaryContent builds one pager state and hands
 * the same object to TabLayout and HorizontalPager, so both work from one current page. Each page
 * maps its index to a tab item and passes the matching entry list to a lazy list of
 * EntryItemLayout rows. Each row applies BurnleyTheme based on its highlighted flag and shows the
 * minute, title and description lines that are present.
 */
package com.cysanix.football.burnley.matchcentre

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belralin.icutils.utils.StringResourceItem
import com.cysanix.bridge.ui.compose.LocalBridgeThemeScope
import com.cysanix.bridge.ui.compose.blocks.BridgeBlockLayout
import com.cysanix.football.burnley.common.ui.components.TabLayout
import com.cysanix.football.burnley.common.ui.entities.TabType
import com.cysanix.football.burnley.matchcentre.entities.CommentaryItem
import com.cysanix.football.burnley.matchcentre.entities.CommentaryTabItem
import com.cysanix.football.burnley.matchcentre.entities.EntryItem
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.tracker2.compose.ScreenLifecycleTracker

@Composable
fun CommentaryContent(
    modifier: Modifier = Modifier,
    item: CommentaryItem,
    startTracking: () -> Unit,
    endTracking: () -> Unit,
) {
    // startTracking and endTracking are passed as the tracker's onCreate and onDestroy callbacks,
    // so the caller decides what happens at each end of the screen's life.
    ScreenLifecycleTracker(
        onCreate = startTracking,
        onDestroy = endTracking,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val tabs = item.tabs
        // The page count is read through a reference to tabs.size, so the pager takes its count
        // from the current tab list.
        val pagerState = rememberPagerState(pageCount = tabs::size)

        TabLayout(
            tabType = TabType.TEXT,
            tabs = tabs,
            pagerState = pagerState,
        )

        // The bridge block is drawn only when pcb is non-null, and it sits between the tabs and
        // the pager with no padding of its own.
        item.pcb?.let {
            BridgeBlockLayout(
                LocalBridgeThemeScope.current,
                it,
                Modifier.fillMaxWidth(),
                PaddingValues(0.dp),
            )
        }

        HorizontalPager(
            state = pagerState,
        ) { page ->
            when (tabs[page]) {
                CommentaryTabItem.FullCommentary -> {
                    CommentaryListLayout(
                        modifier = Modifier.fillMaxWidth(),
                        entries = item.fullCommentary,
                    )
                }
                CommentaryTabItem.KeyEvents -> {
                    CommentaryListLayout(
                        modifier = Modifier.fillMaxWidth(),
                        entries = item.keyEvents,
                    )
                }
            }
        }
    }
}

@Composable
private fun CommentaryListLayout(
    modifier: Modifier = Modifier,
    entries: List<EntryItem>,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // Rows are laid out in list order, and an empty list gives an empty column.
        itemsIndexed(entries) { index, item ->
            EntryItemLayout(
                modifier = Modifier.fillMaxWidth(),
                item = item,
            )
        }
    }
}

@Composable
internal fun EntryItemLayout(
    modifier: Modifier = Modifier,
    item: EntryItem,
) = BurnleyTheme(isDarkTheme = item.highlighted) {
    val backgroundColor = if (item.highlighted) {
        BurnleyTheme.colors.brandPrimary
    } else {
        BurnleyTheme.colors.surface
    }

    // Border and background are applied before padding, so they cover the whole row and only the
    // content is inset by 16dp.
    Column(
        modifier = modifier
            .border(0.5.dp, BurnleyTheme.colors.divider)
            .background(backgroundColor)
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null minute adds no line, so the 8dp spacing adjusts to whichever lines are shown.
        item.minute?.let {
            Text(
                text = it,
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.caption1,
            )
        }

        // The title is resolved from resources and then trimmed; a title that trims to an empty
        // string is not null, so an empty Text is still added.
        item.title?.getValue(LocalContext.current)?.trim()?.let {
            Text(
                text = it,
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.callout.copy(
                    fontWeight = FontWeight.Bold,
                ),
            )
        }

        val description = item.description
        val descriptionRes = item.descriptionRes

        // A plain description string takes priority over descriptionRes, and if both are null the
        // row has no description line.
        if (description != null) {
            Text(
                text = description,
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.footnote,
            )
        } else if (descriptionRes != null) {
            Text(
                text = descriptionRes.getValue(LocalContext.current),
                color = BurnleyTheme.colors.typePrimary,
                style = BurnleyTheme.typography.footnote,
            )
        }
    }
}

/**
 * Preview of a row that is not highlighted, drawn with the surface background.
 */
@Preview
@Composable
private fun EntryItemPreview() {
    ThemedPreview {
        EntryItemLayout(
            item = EntryItem(
                minute = "56'",
                title = StringResourceItem(R.string.match_centre_full_commentary_type_goal, " (Burnley)"),
                description = "Arsenal defeated Burnley on Wednesday Evening in the Women’s Premiere League",
                highlighted = false,
            ),
        )
    }
}

/**
 * Preview of the same entry copied with highlighted set to true, so the row is drawn in the dark
 * theme variant on the brand background.
 */
@Preview
@Composable
private fun EntryItemHighlightedPreview() {
    ThemedPreview {
        EntryItemLayout(
            item = EntryItem(
                minute = "56'",
                title = StringResourceItem(R.string.match_centre_full_commentary_type_goal, " (Burnley)"),
                description = "Arsenal defeated Burnley on Wednesday Evening in the Women’s Premiere League",
                highlighted = false,
            ).copy(
                highlighted = true,
            ),
        )
    }
}
