package com.belralin.icutils.utils.table

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A table whose first [fixedColumns] columns stay in place while the others scroll sideways
 * with [scrollState]. Every row is [lineHeight] tall and each column as wide as its widest cell,
 * so cells line up across rows and with the header.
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
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        for (column in 0 until minOf(fixedColumns, columnCount)) TableColumn(itemProvider, column, lineHeight)
        if (fixedColumnDividerColor.isSpecified) {
            Box(Modifier.fillMaxHeight().width(1.dp).background(fixedColumnDividerColor))
        }
        Row(modifier = Modifier.horizontalScroll(scrollState)) {
            for (column in fixedColumns until columnCount) TableColumn(itemProvider, column, lineHeight)
        }
    }
}

@Composable
private fun TableColumn(itemProvider: LazyTableItemProvider, column: Int, lineHeight: Dp) {
    val content = itemProvider.contentConfig
    val rowCount = content.rowCount
    Column(modifier = Modifier.width(IntrinsicSize.Max)) {
        itemProvider.headerContentConfig?.let { header ->
            val background = (itemProvider.headerConfig as? LazyTableItemProvider.HeaderConfig.Header)?.backgroundColor
            Cell(header, column, 0, lineHeight, Modifier.background(background ?: Color.Transparent))
        }
        for (row in 0 until rowCount) {
            val lines = itemProvider.cellConfig as? LazyTableItemProvider.CellConfig.HorizontalCellLines
            val lineColor = lines?.lineColor(row, rowCount) ?: Color.Unspecified
            Cell(content, column, row, lineHeight, Modifier.drawBehind {
                if (lineColor.isSpecified) {
                    drawLine(lineColor, Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx())
                }
            })
        }
    }
}

@Composable
private fun Cell(content: LazyTableContent, column: Int, row: Int, lineHeight: Dp, modifier: Modifier) {
    val position = LazyTableContent.Position(column, row)
    Box(modifier = modifier.fillMaxWidth().height(lineHeight), contentAlignment = Alignment.CenterStart) {
        content.cells[position]?.invoke(position)
    }
}
