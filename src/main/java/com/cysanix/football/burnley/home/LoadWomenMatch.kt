/*
 * Loads the women's team current match by handing the id string "t13771" and the women's team name
 * resource to loadCurrentMatch.
 */
package com.cysanix.football.burnley.home

import com.cysanix.football.burnley.common.ui.R

suspend fun HomeViewModel.loadWomenMatch() =
    loadCurrentMatch("t13771", R.string.team_name_women)
