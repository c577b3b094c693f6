/*
 * Turns any TabItem into display text: Title returns its string, while TitleRes and its subclasses
 * read the resource during composition.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun TabItem.getTitle(): String {
    return when (val title = this) {
        is TabItem.Title -> title.title
        is TabItem.TitleRes -> stringResource(title.title)
    }
}
