/*
 * Renders one onboarding page: an image fills whatever height is left above a bottom block holding
 * the page indicator, title, description and main button, all on the brand background. When
 * skipping is allowed, a gradient strip and a skip control are layered over the top of the image,
 * because they are later children of the same Box. A private preview shows page 2 with skip
 * enabled.
 */
package com.cysanix.football.burnley.onboarding.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.cysanix.football.burnley.common.ui.components.BurnleyButtonLayout
import com.cysanix.football.burnley.common.ui.shapes.triangleShapeCut
import com.cysanix.football.burnley.onboarding.R
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.OnboardingGradient
import com.cysanix.football.burnley.theme.preview.ThemedPreview
import com.cysanix.images.models.ImageParameters
import com.cysanix.images.ui.AsyncImageLayout

/**
 * The skip control appears only when showSkipButton is true and onSkipClick is non-null, so true
 * with a null callback hides it. page goes straight to the indicator, whose total is fixed at 3.
 */
@Composable
internal fun OnboardingScreenContent(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    description: String,
    button: String,
    page: Int,
    showSkipButton: Boolean = false,
    onButtonClick: () -> Unit,
    onSkipClick: (() -> Unit)? = null
) {
    // Box children are drawn in order, so everything in the skip branch paints over the Column.
    // Its TopStart alignment places the gradient at the top-left edge.
    Box(
        modifier = modifier.background(BurnleyTheme.colors.brandPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) lets the bottom block take its measured height first, and the image gets
            // the rest, so on a short screen only the image shrinks. ContentScale.Crop fills that
            // area and trims any overflow instead of leaving empty bands.
            AsyncImageLayout(
                modifier = Modifier
                    .weight(1f)
                    .clip(triangleShapeCut(triangleWidth = 80.dp)),
                url = imageUrl,
                parameters = ImageParameters(
                    null,
                    contentScale = ContentScale.Crop
                )
            )
            // navigationBarsPadding keeps the button clear of the system navigation bar, and
            // spacedBy puts 16dp between each pair of children.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The total here is a constant, so page is the only value that changes per screen.
                PaginationIndicatorLayout(
                    modifier = Modifier.padding(vertical = 8.dp),
                    page = page,
                    totalPages = 3
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = BurnleyTheme.colors.onBrandPrimary,
                    style = BurnleyTheme.typography.largeTitle
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = description,
                    color = BurnleyTheme.colors.onBrandPrimary,
                    style = BurnleyTheme.typography.body
                )
                BurnleyButtonLayout(
                    modifier = Modifier.fillMaxWidth(),
                    text = button,
                    onClick = onButtonClick
                )
            }
        }
        // onSkipClick is a parameter, so the null check here lets the click lambda below call it
        // directly.
        if (showSkipButton && onSkipClick != null) {
            // This strip is 144dp tall and spans the full width from the top-left. Because it
            // follows the Column, it covers the top of the image beneath the skip row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(144.dp)
                    .background(OnboardingGradient)
            )
            // clickable comes after the padding in the chain, so only the text and icon take taps,
            // not the 16dp/8dp margin. statusBarsPadding pushes the row below the status bar.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable(onClick = { onSkipClick() }),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.onboarding_skip),
                    color = BurnleyTheme.colors.onBrandPrimary,
                    style = BurnleyTheme.typography.callout.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
                // The null contentDescription leaves the icon decorative; the "skip" text beside
                // it carries the meaning.
                Icon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter = painterResource(id = R.drawable.ic_skip),
                    contentDescription = null,
                    tint = BurnleyTheme.colors.onBrandPrimary
                )
            }
        }
    }
}

/**
 * The preview passes no-op callbacks and showSkipButton = true, so the overlay branch is rendered.
 */
@Composable
private fun OnboardingScreenPreview() {
    ThemedPreview {
        OnboardingScreenContent(
            imageUrl = "",
            title = "Get involved",
            description = "Complete quick tasks, building knowledge and receive Fans Points along the way.",
            button = "Yes! I'll try anything",
            page = 2,
            showSkipButton = true,
            onButtonClick = { },
            onSkipClick = { }
        )
    }
}
