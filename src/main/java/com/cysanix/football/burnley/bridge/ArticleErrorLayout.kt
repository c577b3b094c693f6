/*
 * Defines the error layout for a bridge article as a composable lambda that wraps the shared
 * generic error layout with article-specific strings and icon.
 */
package com.cysanix.football.burnley.bridge

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout

/**
 * The caller's modifier is kept and extended with 64dp of top padding.
 */
internal val articleErrorLayout = @Composable { modifier: Modifier ->
    GenericErrorLayout(
        modifier = modifier.padding(top = 64.dp),
        title = stringResource(id = R.string.bridge_article_screen_error_title),
        description = stringResource(id = R.string.bridge_article_screen_error_description),
        icon = R.drawable.article_error
    )
}
