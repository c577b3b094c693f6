/*
 * Collects navigation events from the MainViewModel and sends each to the matching handler passed
 * in, recolors the system bars when the current screen changes, and wraps the given content and
 * bottom bar in a Scaffold. The Scaffold sits inside BottomSheetHost, which sits inside a
 * ModalBottomSheetLayout driven by the given BottomSheetNavigator, so bottom-sheet destinations
 * draw over the whole Scaffold. The Scaffold's snackbar host state reaches every descendant
 * through LocalSnackbarHostState.
 */
package com.cysanix.football.burnley.main.layouts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belralin.icutils.utils.LocalSnackbarHostState
import com.cysanix.football.burnley.main.MainViewModel
import com.cysanix.football.burnley.navigation.MainActivityNavigationEvent
import com.cysanix.football.burnley.navigation.MainScreenNavigationEvent
import com.cysanix.football.burnley.navigation.Screen
import com.cysanix.football.burnley.navigation.currentScreen
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.DarkBackground
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun AppScaffolding(
    viewModel: MainViewModel,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    handleScreenNavigationEvent: (MainScreenNavigationEvent) -> Unit,
    handleActivityNavigationEvent: (MainActivityNavigationEvent) -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    // This scope is tied to the composition, so the event collector launched in it stops when
    // AppScaffolding leaves the composition; BottomSheetHost receives the same scope.
    val coroutineScope = rememberCoroutineScope()
    val systemUiController = rememberSystemUiController()
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentScreen = navController.currentScreen()
    val primaryColor = BurnleyTheme.colors.brandPrimary

    val scaffoldState = rememberScaffoldState()

    // Keyed on the view model and the current screen, so on each screen change onDispose cancels
    // the running collector and a new one starts with the handlers from that recomposition.
    DisposableEffect(viewModel, currentScreen) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and restarts
        // collection each time that state is reached again.
        val navigationJob = viewModel.navigationEventFlow
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is MainActivityNavigationEvent -> handleActivityNavigationEvent(event)
                    is MainScreenNavigationEvent -> handleScreenNavigationEvent(event)
                }
            }
            .launchIn(coroutineScope)

        onDispose {
            navigationJob.cancel()
        }
    }

    // Reruns on every screen change; e.g. opening MoreMenuScreen paints the status bar
    // DarkBackground, and any other screen paints it the brand primary color, always with light
    // icons.
    LaunchedEffect(currentScreen)
    {
        val color = when (currentScreen) {
            is Screen.MoreMenuScreen -> DarkBackground
            else -> primaryColor
        }
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = false
        )
        // Whatever the screen, the navigation bar stays transparent with dark icons and no
        // contrast scrim.
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = true,
            navigationBarContrastEnforced = false
        )
    }

    // Descendants reach this Scaffold's snackbar host through LocalSnackbarHostState.
    CompositionLocalProvider(
        LocalSnackbarHostState provides scaffoldState.snackbarHostState,
    ) {
        ModalBottomSheetLayout(bottomSheetNavigator) {
            BottomSheetHost(
                coroutineScope = coroutineScope,
                lifecycle = lifecycleOwner.lifecycle
            ) {
                // statusBarsPadding keeps the Scaffold below the status bar; innerPadding, which
                // makes room for the bottom bar, is passed to content unchanged.
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                    scaffoldState = scaffoldState,
                    bottomBar = { bottomBar() },
                    backgroundColor = BurnleyTheme.colors.background,
                    content = { innerPadding ->
                        content(innerPadding)
                    }
                )
            }
        }
    }
}
