package com.belralin.icutils.utils.table

import androidx.compose.ui.graphics.Color

/** What a table shows (body and header cells) and how its lines and header are painted. */
class LazyTableItemProvider(
    val contentConfig: LazyTableContent,
    val headerContentConfig: LazyTableContent? = null,
    val cellConfig: CellConfig = CellConfig.None,
    val headerConfig: HeaderConfig = HeaderConfig.None,
) {

    sealed class CellConfig {
        data object None : CellConfig()

        /** A line under each row; the rows listed in [highlightedCellLineIndexes] get the other colour. */
        data class HorizontalCellLines(
            val color: Color,
            val highlightedCellLineIndexes: List<Int> = emptyList(),
            val highlightedCellLineColor: Color = color,
            val lastLineColor: Color = color,
        ) : CellConfig() {
            fun lineColor(row: Int, rowCount: Int): Color = when {
                row in highlightedCellLineIndexes -> highlightedCellLineColor
                row == rowCount - 1 -> lastLineColor
                else -> color
            }
        }
    }

    sealed class HeaderConfig {
        data object None : HeaderConfig()
        data class Header(val backgroundColor: Color) : HeaderConfig()
    }
}
