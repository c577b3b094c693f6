/*
 * Turns the controller's current back stack entry into a Screen, recomposing whenever the entry
 * changes; null when no entry exists or the route maps to nothing.
 */
package com.cysanix.football.burnley.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun NavHostController.currentScreen(): Screen? = currentBackStackEntryAsState().value
    ?.let { Screen.fromRoute(it.destination.route) }
