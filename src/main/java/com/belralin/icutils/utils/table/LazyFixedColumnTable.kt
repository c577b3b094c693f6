package com.belralin.icutils.utils.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

/**
 * A table whose first [fixedColumns] columns stay in place while the others scroll sideways
 * with [scrollState]. Every row is [lineHeight] tall and each column as wide as its widest cell,
 * so cells line up across rows and with the header. Each cell is measured once, at its own width
 * (no intrinsic measurement, which cells built on SubcomposeLayout do not support).
 */
@Composable
fun LazyFixedColumnTable(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    itemProvider: LazyTableItemProvider,
    lineHeight: Dp,
    fixedColumns: Int = 1,
    fixedColumnDividerColor: Color = Color.Unspecified,
) {
    val content = itemProvider.contentConfig
    val columnCount = maxOf(content.columnCount, itemProvider.headerContentConfig?.columnCount ?: 0)
    val fixed = minOf(fixedColumns, columnCount)
    val lines = content.rowCount + if (itemProvider.headerContentConfig != null) 1 else 0
    Row(modifier = modifier) {
        TableColumns(itemProvider, 0 until fixed, lineHeight)
        if (fixedColumnDividerColor.isSpecified) {
            Box(Modifier.height(lineHeight * lines).width(1.dp).background(fixedColumnDividerColor))
        }
        TableColumns(itemProvider, fixed until columnCount, lineHeight, Modifier.horizontalScroll(scrollState))
    }
}

/**
 * The [columns] side by side: the header background and the lines under the rows are drawn across
 * them, and each column takes the width of its widest cell.
 */
@Composable
private fun TableColumns(itemProvider: LazyTableItemProvider, columns: IntRange, lineHeight: Dp, modifier: Modifier = Modifier) {
    val content = itemProvider.contentConfig
    val header = itemProvider.headerContentConfig
    val rowCount = content.rowCount
    val headerRows = if (header != null) 1 else 0
    val headerBackground = (itemProvider.headerConfig as? LazyTableItemProvider.HeaderConfig.Header)?.backgroundColor
    val cellLines = itemProvider.cellConfig as? LazyTableItemProvider.CellConfig.HorizontalCellLines
    Layout(
        modifier = modifier.drawBehind {
            val line = lineHeight.roundToPx().toFloat()
            if (header != null && headerBackground != null) drawRect(headerBackground, size = Size(size.width, line))
            for (row in 0 until rowCount) {
                val lineColor = cellLines?.lineColor(row, rowCount) ?: Color.Unspecified
                val y = (headerRows + row + 1) * line
                if (lineColor.isSpecified) drawLine(lineColor, Offset(0f, y), Offset(size.width, y), 1.dp.toPx())
            }
        },
        content = {
            for (column in columns) {
                header?.let { Cell(it, column, 0, lineHeight) }
                for (row in 0 until rowCount) Cell(content, column, row, lineHeight)
            }
        },
    ) { measurables, constraints ->
        val cells = measurables.map { it.measure(Constraints(maxWidth = constraints.maxWidth)) }
        val lines = headerRows + rowCount
        val widths = List(columns.count()) { column -> (0 until lines).maxOf { cells[column * lines + it].width } }
        val line = lineHeight.roundToPx()
        layout(constraints.constrainWidth(widths.sum()), constraints.constrainHeight(line * lines)) {
            var x = 0
            widths.forEachIndexed { column, width ->
                for (row in 0 until lines) cells[column * lines + row].placeRelative(x, row * line)
                x += width
            }
        }
    }
}

@Composable
private fun Cell(content: LazyTableContent, column: Int, row: Int, lineHeight: Dp) {
    val position = LazyTableContent.Position(column, row)
    Box(modifier = Modifier.height(lineHeight), contentAlignment = Alignment.CenterStart) {
        content.cells[position]?.invoke(position)
    }
}
