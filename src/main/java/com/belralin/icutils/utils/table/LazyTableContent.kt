package com.belralin.icutils.utils.table

import androidx.compose.runtime.Composable

/** The cells of a table, each drawn by its own composable, keyed by column and row. */
class LazyTableContent(val cells: Map<Position, @Composable (Position) -> Unit>) {

    val columnCount: Int get() = (cells.keys.maxOfOrNull { it.column } ?: -1) + 1
    val rowCount: Int get() = (cells.keys.maxOfOrNull { it.row } ?: -1) + 1

    data class Position(val column: Int, val row: Int)
}
