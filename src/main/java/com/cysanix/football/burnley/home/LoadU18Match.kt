/*
 * Loads the U18 team's current match by handing the id string "t7601" and the U18 team name
 * resource to loadCurrentMatch.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.common.ui.R

suspend fun HomeViewModel.loadU18Match() =
    loadCurrentMatch("t7601", R.string.team_name_u18)
