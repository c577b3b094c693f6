/*
 * Delegates straight to loadStandingsTable, so the standings home entry has its own suspend
 * HomeViewModel extension.
 */
package com.cysanix.football.burnley.home

suspend fun HomeViewModel.loadStandingsTablesItem() =
    loadStandingsTable()
