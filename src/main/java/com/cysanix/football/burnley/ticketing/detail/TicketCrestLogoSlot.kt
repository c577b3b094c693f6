package com.cysanix.football.burnley.ticketing.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cysanix.football.burnley.ticketing.R

// Crest animation shown inside the ticket layout row, looping forever
internal val ticketCrestLogoSlot: @Composable RowScope.() -> Unit = {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.ticketing_crest_lottie)
    )
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(32.dp),
        iterations = LottieConstants.IterateForever,
    )
}
