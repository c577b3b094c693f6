/*
 * Draws a league standings table with a row of ALL, HOME and AWAY filter buttons and two arrow
 * buttons above it. The selected filter is local state: it re-sorts the items by the matching
 * position field. The sorted list is turned into a cell map by createStandingsLazyTableContent,
 * then joined with the header map from createStandingsLazyTableHeaderContent in a
 * LazyTableItemProvider. One ScrollState is shared by the table and the arrow buttons; the arrows
 * animate it to either end and are enabled from derived start and end flags. Cells are addressed
 * by Position(column, row), with eight columns per row, and column 0 is passed as the single fixed
 * column.
 */
package com.cysanix.football.ui.standings.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belralin.icutils.utils.table.LazyFixedColumnTable
import com.belralin.icutils.utils.table.LazyTableContent
import com.belralin.icutils.utils.table.LazyTableContent.Position
import com.belralin.icutils.utils.table.LazyTableItemProvider
import com.cysanix.football.ui.R
import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.form.layouts.FormLayout
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.football.ui.utils.textEmWidth
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.PreviewImageAdapter
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rows are re-sorted below, so the order of data does not matter here. highlightedTeamId marks
 * rows by teamId, and highlightedLineIndexes is passed unchanged to the cell line config.
 */
@Composable
fun StandingsTableLayout(
    modifier: Modifier = Modifier,
    data: List<StandingsItem>,
    style: StandingsTableLayoutStyle,
    highlightedTeamId: String? = null,
    highlightedLineIndexes: List<Int> = listOf(),
) {
    // An empty list draws nothing, not even the filter row. The return comes before the remember
    // calls, so the filter and scroll state leave the composition while the list is empty. When
    // data comes back, the filter starts again at ALL.
    if (data.isEmpty()) {
        return
    }

    // This one state is handed to the table and read by the arrow buttons and by isAtStart and
    // isAtEnd. The filter row below scrolls with its own, separate state.
    val scrollState = rememberScrollState()
    // Click handlers are not composable and animateScrollTo suspends, so the arrows launch it in
    // this scope. The scope is cancelled when this layout leaves composition.
    val scrollCoroutine = rememberCoroutineScope()
    // Every filter button writes this value, and it is a key of both sortedData and the provider,
    // so one click both re-sorts the rows and rebuilds the cells.
    var filterSelected by remember { mutableStateOf(StandingsTableFilter.ALL) }

    // Sort by the position that matches the selected filter
    val sortedData = remember(data, filterSelected) {
        // sortedWith is stable, so items with equal positions under the chosen filter keep their
        // input order. Example: with HOME, items whose positionHome values are 5 and 2 come out as
        // 2 then 5, whatever their overall position.
        data.sortedWith { a, b ->
            val posA = when (filterSelected) {
                StandingsTableFilter.ALL -> a.position
                StandingsTableFilter.HOME -> a.positionHome
                StandingsTableFilter.AWAY -> a.positionAway
            }

            val posB = when (filterSelected) {
                StandingsTableFilter.ALL -> b.position
                StandingsTableFilter.HOME -> b.positionHome
                StandingsTableFilter.AWAY -> b.positionAway
            }

            compareValues(posA, posB)
        }
    }

    // highlightedLineIndexes is one of the remember keys, so a new list rebuilds the provider.
    val tableItemProvider = remember(sortedData, filterSelected, highlightedTeamId, style, highlightedLineIndexes) {
        // The filter is passed as well as the sorted list, so the cells show the figures for that
        // filter and not only its order.
        val content = createStandingsLazyTableContent(
            items = sortedData,
            filterSelected = filterSelected,
            highlightedTeamId = highlightedTeamId,
            style = style
        )
        // The header cells depend only on style, yet they are rebuilt with the provider whenever
        // any of its keys changes.
        val headerContent = createStandingsLazyTableHeaderContent(style = style)
        // The indexes go through as given; this code does not check them against the number of
        // rows.
        val cellConfig =
            LazyTableItemProvider.CellConfig.HorizontalCellLines(
                color = style.horizontalCellLineColor,
                highlightedCellLineIndexes = highlightedLineIndexes,
                highlightedCellLineColor = style.highlightedCellLineColor
            )
        val headerConfig =
            LazyTableItemProvider.HeaderConfig.Header(style.headerBackgroundColor)
        LazyTableItemProvider(
            contentConfig = content,
            headerContentConfig = headerContent,
            cellConfig = cellConfig,
            headerConfig = headerConfig
        )
    }

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel.
    val isAtStart by remember {
        derivedStateOf {
            scrollState.value == 0
        }
    }
    val isAtEnd by remember {
        derivedStateOf {
            // Before layout, ScrollState reports maxValue as Int.MAX_VALUE, so this starts false.
            // When the table fits its width, maxValue is 0, both flags are true, and both arrows
            // are disabled.
            scrollState.value == scrollState.maxValue
        }
    }

    Column(modifier = modifier) {
        Spacer(Modifier.height(16.dp))
        // This row scrolls on its own when the buttons are wider than the screen, independent of
        // the table.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
        ) {
            // This spacer mirrors the table's start padding, so the first button lines up with the
            // table edge. Start and end are resolved from the layout direction, so this also
            // holds in RTL.
            Spacer(Modifier.width(style.contentPadding.calculateStartPadding(LocalLayoutDirection.current)))
            // Each filter button is drawn as selected when filterSelected equals its own value, so
            // exactly one of the three is selected at a time.
            val allSelected = filterSelected == StandingsTableFilter.ALL
            StandingsTableButton(
                selected = allSelected,
                style = style.buttonStyle,
                onClick = { filterSelected = StandingsTableFilter.ALL }
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.belralin_football_ui_standings_filter_all),
                    style = style.textStyle
                )
            }
            Spacer(Modifier.width(8.dp))
            val homeSelected = filterSelected == StandingsTableFilter.HOME
            StandingsTableButton(
                selected = homeSelected,
                style = style.buttonStyle,
                onClick = { filterSelected = StandingsTableFilter.HOME }
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.belralin_football_ui_standings_filter_home),
                    style = style.textStyle
                )
            }
            Spacer(Modifier.width(8.dp))
            val awaySelected = filterSelected == StandingsTableFilter.AWAY
            StandingsTableButton(
                selected = awaySelected,
                style = style.buttonStyle,
                onClick = { filterSelected = StandingsTableFilter.AWAY }
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.belralin_football_ui_standings_filter_away),
                    style = style.textStyle
                )
            }
            Spacer(Modifier.width(8.dp))
            Spacer(Modifier.weight(1f))
            // Disabled at the start edge. onClick only launches the animation and returns at once.
            StandingsTableButton(
                enabled = !isAtStart,
                style = style.buttonStyle,
                onClick = { scrollCoroutine.scrollToStart(scrollState) }) {
                Icon(
                    painter = painterResource(id = R.drawable.belralin_football_ui_arrow_left),
                    contentDescription = null,
                    tint = style.buttonContentColor,
                )
            }
            Spacer(Modifier.width(8.dp))
            // The target is maxValue as read when the click is handled; if the scroll range
            // changes during the animation, the target is not updated.
            StandingsTableButton(
                enabled = !isAtEnd,
                style = style.buttonStyle,
                onClick = { scrollCoroutine.scrollToEnd(scrollState) }) {
                Icon(
                    painter = painterResource(id = R.drawable.belralin_football_ui_arrow_right),
                    contentDescription = null,
                    tint = style.buttonContentColor,
                )
            }
            // Closes the row with the table's end padding, so the last arrow lines up with the
            // table's far edge.
            Spacer(Modifier.width(style.contentPadding.calculateEndPadding(LocalLayoutDirection.current)))
        }
        Spacer(Modifier.height(16.dp))
        // Modifier order matters: the padding sits outside the border, and clip comes before
        // background so the fill follows style.shape. fixedColumns = 1 makes column 0, which holds
        // position, crest and name, the fixed column.
        LazyFixedColumnTable(
            modifier = Modifier
                .padding(style.contentPadding)
                .border(border = style.border, shape = style.shape)
                .clip(style.shape)
                .background(color = style.backgroundColor),
            scrollState = scrollState,
            itemProvider = tableItemProvider,
            lineHeight = style.lineHeight,
            fixedColumns = 1,
            fixedColumnDividerColor = style.horizontalCellLineColor
        )
    }
}

/**
 * Each click starts its own coroutine. A new animateScrollTo on the same ScrollState cancels one
 * still running, so repeated clicks do not fight.
 */
private fun CoroutineScope.scrollToStart(scrollState: ScrollState) {
    launch {
        scrollState.animateScrollTo(0)
    }
}

private fun CoroutineScope.scrollToEnd(scrollState: ScrollState) {
    launch {
        scrollState.animateScrollTo(scrollState.maxValue)
    }
}

/**
 * All header cells sit in row 0 of their own map, at columns 0 to 7. These must match the column
 * indexes of the body cells built below, or headers will not line up with their columns.
 */
fun createStandingsLazyTableHeaderContent(
    style: StandingsTableLayoutStyle,
): LazyTableContent {
    val content = mapOf(
        Position(0, 0) to @Composable { _: Position ->
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // Uses the same textEmWidth(2) as the position text in every body row, which keeps
                // the header label and the numbers aligned.
                Text(
                    text = stringResource(id = R.string.belralin_football_ui_standings_header_position),
                    modifier = Modifier.textEmWidth(2),
                    style = style.headerTextStyle,
                    color = style.headerTextColor
                )
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = stringResource(id = R.string.belralin_football_ui_standings_header_team_name),
                    style = style.headerTextStyle,
                    color = style.headerTextColor
                )
            }
        },
        Position(1, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_played),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
        Position(2, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_win),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
        Position(3, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_draw),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
        Position(4, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_lose),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
        Position(5, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_goal_difference),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
        Position(6, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_points),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
        Position(7, 0) to @Composable { _: Position ->
            Text(
                text = stringResource(id = R.string.belralin_football_ui_standings_header_form),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = style.headerTextStyle,
                color = style.headerTextColor
            )
        },
    )
    return LazyTableContent(content)
}

/**
 * Each item becomes eight cells, Position(column, rowIndex) for columns 0 to 7, and all rows are
 * flattened into one map; 20 items give 160 entries. rowIndex is the item's index in the given
 * list, so the list must already be in display order.
 */
fun createStandingsLazyTableContent(
    items: List<StandingsItem>,
    filterSelected: StandingsTableFilter = StandingsTableFilter.ALL,
    highlightedTeamId: String?,
    style: StandingsTableLayoutStyle,
): LazyTableContent {
    val rowCount = items.size
    val content = (0 until rowCount).map { rowIndex ->
        val item = items[rowIndex]
        // The figures for the chosen filter come from filteredItem. Name, crest and teamId are
        // read from item itself, so they stay the same under every filter.
        val filteredItem = StandingsFilteredItem.fromItem(item, filterSelected)
        listOf(
            Position(0, rowIndex) to @Composable { _: Position ->
                Box {
                    // Every row whose teamId equals highlightedTeamId gets the bar, so duplicate
                    // ids mark several rows.
                    if (item.teamId == highlightedTeamId) {
                        // The bar is drawn first inside the Box, so the text Row is laid over it.
                        // It spans the cell height less 2 dp at top and bottom, and its end
                        // corners are rounded.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(4.dp)
                                .padding(vertical = 2.dp)
                                .clip(RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp))
                                .background(style.teamIndicatorColor)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .align(Alignment.CenterStart),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = filteredItem.position,
                            modifier = Modifier.textEmWidth(2),
                            style = style.textStyle,
                            color = style.textColor
                        )
                        Spacer(Modifier.width(8.dp))
                        AsyncImageLayout(
                            url = item.crestUrl,
                            parameters = ImageParameters(contentScale = ContentScale.Fit),
                            modifier = Modifier.size(24.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        // maxLines = 1 keeps a long team name on a single line, so the row keeps
                        // one line of text.
                        Text(
                            text = item.name,
                            modifier = Modifier.textEmWidth(3),
                            color = style.textColor,
                            style = style.textStyle,
                            maxLines = 1
                        )
                    }
                }
            },
            Position(1, rowIndex) to @Composable { _: Position ->
                Text(
                    text = filteredItem.played,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = style.textColor,
                    style = style.textStyle
                )
            },
            Position(2, rowIndex) to @Composable { _: Position ->
                Text(
                    text = filteredItem.wins,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = style.textColor,
                    style = style.textStyle
                )
            },
            Position(3, rowIndex) to @Composable { _: Position ->
                Text(
                    text = filteredItem.draws,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = style.textColor,
                    style = style.textStyle
                )
            },
            Position(4, rowIndex) to @Composable { _: Position ->
                Text(
                    text = filteredItem.losses,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = style.textColor,
                    style = style.textStyle
                )
            },
            Position(5, rowIndex) to @Composable { _: Position ->
                val context = LocalContext.current
                // Recomputed only when filteredItem changes. Zero and positive values get the
                // prefix string in front, while negatives print their own minus sign: 5 gives the
                // prefix then 5, 0 gives the prefix then 0, and -3 gives -3.
                val goalDifferenceText = remember(filteredItem) {
                    buildString {
                        if (filteredItem.goalDifference >= 0) {
                            append(context.getString(R.string.belralin_football_ui_standings_goal_difference_positive_prefix))
                        }
                        append(filteredItem.goalDifference)
                    }
                }
                Text(
                    text = goalDifferenceText,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = style.textColor,
                    style = style.textStyle
                )
            },
            Position(6, rowIndex) to @Composable { _: Position ->
                Text(
                    text = filteredItem.points,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = style.textColor,
                    style = style.textStyle.copy(fontWeight = FontWeight.Bold)
                )
            },
            Position(7, rowIndex) to @Composable { _: Position ->
                Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // The form list and formLayoutStyle go to FormLayout unchanged; this cell adds
                    // only padding.
                    FormLayout(form = filteredItem.form, style = style.formLayoutStyle)
                }
            }
        )
    }.flatten().toMap()

    return LazyTableContent(content)
}

/**
 * The preview uses 20 copies of one sample item in which only name, teamId and position differ.
 * Under HOME or AWAY every row has the same position value, so the stable sort keeps Team 1 to
 * Team 20 in order.
 */
@Composable
@Preview
private fun PreviewStandingsTableLayout() {
    // Registers the preview image adapter before any AsyncImageLayout in the crest cells tries to
    // load.
    ICImageLoaderCompose.init(PreviewImageAdapter())
    val sampleStyle = StandingsTableLayoutStyle(
        backgroundColor = Color(0xFF2E2E2E),
        headerTextColor = Color.White.copy(alpha = 0.87f),
        headerTextStyle = TextStyle.Default,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        headerBackgroundColor = Color.Black,
        textStyle = TextStyle.Default.copy(fontSize = 15.sp),
        horizontalCellLineColor = Color.Black,
        highlightedCellLineColor = Color.Red,
        shape = CircleShape,
        buttonBackgroundColor = Color.Transparent,
        buttonBorderColor = Color(0xFFC5C5C5),
        buttonSelectedBackgroundColor = Color.Black,
        buttonTextStyle = TextStyle.Default,
        buttonContentColor = Color.Black,
        buttonSelectedContentColor = Color.White,
        textColor = Color.White,
    )

    val sampleItem = StandingsItem(
        "", "", null, -1, -1, -1,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        listOf(FormResult.DRAW, FormResult.WIN, FormResult.LOSE, FormResult.DRAW, FormResult.WIN)
    )
    // position = index gives positions 1 to 20, so under ALL the rows appear as Team 1 through
    // Team 20.
    val sampleList = (1..20).map { index->
        sampleItem.copy(name = "Team $index", teamId = "t$index", position = index)
    }

    // highlightedTeamId "t3" puts the bar on Team 3's row. The line indexes 4, 8 and 16 go to the
    // cell line config, which takes its highlight colour from highlightedCellLineColor, here red.
    StandingsTableLayout(
        modifier = Modifier.fillMaxWidth(),
        data = sampleList,
        highlightedTeamId = "t3",
        highlightedLineIndexes = listOf(4, 8, 16),
        style = sampleStyle
    )
}
