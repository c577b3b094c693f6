/*
 * Renders a list of standings rows as a compact table with a fixed leading column, marking one
 * team when its id is given. The composable builds a table item provider from the rows, the header
 * and the style. It remembers that provider across recompositions and hands it, with a scroll
 * state, to LazyFixedColumnTable. The preview feeds it three generated rows with the second one
 * highlighted.
 */
package com.cysanix.football.ui.standings.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belralin.icutils.utils.table.LazyFixedColumnTable
import com.belralin.icutils.utils.table.LazyTableItemProvider
import com.cysanix.football.ui.form.entities.FormResult
import com.cysanix.football.ui.standings.entities.StandingsItem
import com.cysanix.images.ICImageLoaderCompose
import com.cysanix.images.PreviewImageAdapter

@Composable
fun StandingsCompactTableLayout(
    modifier: Modifier = Modifier,
    data: List<StandingsItem>,
    highlightedTeamId: String? = null,
    style: StandingsTableLayoutStyle,
) {

    // An empty list draws nothing at all, not even the header or the styled background, because
    // the function returns before any table is composed.
    if (data.isEmpty()) return

    val scrollState = rememberScrollState()

    // The provider is rebuilt only when the rows, the highlighted id or the style change, so other
    // recompositions reuse the same row and header content.
    val itemProvider =
        remember(data, highlightedTeamId, style) {
            LazyTableItemProvider(
                createStandingsLazyTableContent(data, highlightedTeamId = highlightedTeamId, style = style),
                createStandingsLazyTableHeaderContent(style),
                LazyTableItemProvider.CellConfig.HorizontalCellLines(
                    style.horizontalCellLineColor,
                    lastLineColor = Color.Unspecified,
                ),
                LazyTableItemProvider.HeaderConfig.Header(style.headerBackgroundColor),
            )
        }

    // Padding comes before clip and background, so it sits outside the clipped shape, and clip
    // comes before background so the fill follows style.shape. One column is kept fixed, and its
    // divider reuses the horizontal line colour.
    LazyFixedColumnTable(
        modifier = modifier
            .padding(style.contentPadding)
            .clip(style.shape)
            .background(style.backgroundColor),
        scrollState = scrollState,
        itemProvider = itemProvider,
        lineHeight = style.lineHeight,
        fixedColumns = 1,
        fixedColumnDividerColor = style.horizontalCellLineColor,
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun PreviewStandingsCompactTableLayout() {
    // The image loader is set up with a preview adapter before the table composes, so any image
    // loading inside it goes through that adapter.
    ICImageLoaderCompose.init(PreviewImageAdapter())

    val style = StandingsTableLayoutStyle(
        contentPadding = PaddingValues(16.dp),
        headerTextStyle = TextStyle.Default,
        headerTextColor = Color.Black,
        textStyle = TextStyle.Default,
        textColor = Color.Black,
        teamIndicatorColor = Color.Red,
        shape = CircleShape,
        backgroundColor = Color.Transparent,
        highlightedCellLineColor = Color(0xFFC5C5C5),
        horizontalCellLineColor = Color.Black,
        headerBackgroundColor = Color.Transparent,
    )

    // One template row is copied three times. For index 2 the copy gets name Team 2, teamId t2 and
    // position 2, which is the row the highlighted id below points at.
    val mockData = listOf(
        StandingsItem(
            name = "",
            teamId = "",
            crestUrl = null,
            position = -1,
            positionHome = -1,
            positionAway = -1,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            listOf(FormResult.DRAW, FormResult.WIN, FormResult.LOSE, FormResult.DRAW, FormResult.WIN)
        )
    ).run {
        (1..3).map { index ->
            this.first().copy(
                name = "Team $index",
                teamId = "t$index",
                position = index,
            )
        }
    }

    StandingsCompactTableLayout(
        modifier = Modifier.fillMaxWidth(),
        data = mockData,
        highlightedTeamId = "t2",
        style = style
    )

}
