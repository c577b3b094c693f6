/*
 * Draws a row of rounded bars showing progress through a paged flow. Pages are numbered from 1,
 * the current page gets a wider bar, and pages not yet reached are dimmed.
 */
package com.cysanix.football.burnley.onboarding.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun PaginationIndicatorLayout(
    modifier: Modifier = Modifier,
    page: Int,
    totalPages: Int
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The range is empty when totalPages is below 1, so no bars are drawn.
        for (i in 1..totalPages) {
            // The caller's modifier goes on each bar, not on the Row. For example, page 2 of 3
            // gives widths of 16, 40 and 16 dp.
            val size = if (i == page) {
                modifier.width(40.dp)
            } else {
                modifier.width(16.dp)
            }

            // Earlier pages and the current page keep full colour, and later pages use 38% alpha.
            // A page of 0 dims every bar.
            val color =
                if (i <= page) BurnleyTheme.colors.brandSecondary
                else BurnleyTheme.colors.brandSecondary.copy(alpha = 0.38f)

            PaginationLine(size, color)
        }
    }
}

@Composable
private fun PaginationLine(
    modifier: Modifier = Modifier,
    color: Color
) {
    // The shared modifier already holds the width, so each bar only adds its fixed height, rounded
    // clip and fill colour.
    Box(
        modifier = modifier
            .height(4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color)
    )
}

@Composable
@Preview
private fun PaginationIndicatorPreview() {
    ThemedPreview {
        PaginationIndicatorLayout(page = 1, totalPages = 2)
    }
}
