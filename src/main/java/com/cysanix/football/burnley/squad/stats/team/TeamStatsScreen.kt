package com.cysanix.football.burnley.squad.stats.team

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.GenericErrorLayout
import com.cysanix.football.burnley.squad.R

// Empty-state item shown when there are no team stats
val lambda1: @Composable LazyItemScope.() -> Unit = {
    GenericErrorLayout(
        modifier = Modifier.fillMaxSize(),
        textModifier = Modifier.padding(horizontal = 32.dp),
        title = stringResource(R.string.squad_stats_team_empty_title),
        description = stringResource(R.string.squad_stats_team_empty_description),
        icon = R.drawable.team_stats_error
    )
}
