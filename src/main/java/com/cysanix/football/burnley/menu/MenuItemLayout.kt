/*
 * Renders one menu entry in Compose, picking a layout from the kind of item: a fixed 48dp gap, a
 * tappable upper-case text link, or a header above a row of social media icons. MenuItemLayout
 * dispatches to the private layouts. Link taps go back to the caller with the tapped link, so the
 * caller decides what that link does. Social icon taps are passed through unchanged. The preview
 * stacks sample items of every kind in a dark theme.
 */
package com.cysanix.football.burnley.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cysanix.football.burnley.common.ui.components.SocialMediaLinksLayout
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.navigation.HomeNavigationEvent
import com.cysanix.football.burnley.theme.BurnleyTheme
import com.cysanix.football.burnley.theme.preview.ThemedPreview

@Composable
fun MenuItemLayout(
    modifier: Modifier = Modifier,
    item: MenuItem,
    onLinkClick: (MenuItem.Link) -> Unit,
    onSocialLinkClicked: (SocialMedia) -> Unit
) {
    // Space ignores the caller's modifier, so padding passed in shapes only Link and SocialLinks
    // entries.
    when (item) {
        is MenuItem.Space -> Spacer(modifier = Modifier.height(48.dp))
        is MenuItem.Link -> MenuItemLinkLayout(
            modifier = modifier,
            link = item,
            onClick = { onLinkClick(item) })
        is MenuItem.SocialLinks -> MenuSocialLinksLayout(
            modifier = modifier,
            onSocialLinkClicked = onSocialLinkClicked
        )
    }
}

@Composable
private fun MenuItemLinkLayout(
    modifier: Modifier = Modifier,
    link: MenuItem.Link,
    onClick: () -> Unit
) {
    // PRIMARY links get largeTitle and SECONDARY links get title1. This when is an expression with
    // no else, so adding a Type value stops compilation until it is handled here.
    val typography = when (link.type) {
        MenuItem.Link.Type.PRIMARY -> BurnleyTheme.typography.largeTitle
        MenuItem.Link.Type.SECONDARY -> BurnleyTheme.typography.title1
    }

    // clickable comes before the caller's modifier, so the tappable area covers any padding the
    // caller adds. For example, with the preview's 16dp horizontal padding, a tap inside that
    // padding still fires onClick. minimumInteractiveComponentSize then grows the row to the
    // minimum touch target.
    val rowModifier = Modifier
        .clickable(onClick = onClick)
        .then(modifier.minimumInteractiveComponentSize())

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is looked up from its string resource id and upper-cased on every composition,
        // so the resource itself keeps normal casing.
        Text(
            text = stringResource(id = link.text).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = typography
        )

        // Only Web links get a trailing icon, set 4dp after the text. Its contentDescription is
        // null, so accessibility services read only the label.
        if (link is MenuItem.Link.Web) {
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(id = com.cysanix.football.burnley.common.ui.R.drawable.ic_web_link),
                contentDescription = null,
                tint = BurnleyTheme.colors.icon
            )
        }
    }
}

@Composable
private fun MenuSocialLinksLayout(
    modifier: Modifier = Modifier,
    onSocialLinkClicked: (SocialMedia) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header uses the same upper-casing and colour as links, with title1 to match the size
        // of secondary links.
        Text(
            text = stringResource(id = R.string.menu_item_social_header).uppercase(),
            color = BurnleyTheme.colors.typePrimary,
            style = BurnleyTheme.typography.title1,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The icons span the full column width, and the tapped SocialMedia is handed straight to
        // the caller's callback.
        SocialMediaLinksLayout(
            modifier = Modifier.fillMaxWidth(),
            onIconClick = onSocialLinkClicked
        )
    }
}

@Preview
@Composable
private fun PreviewMenuItemLayout() {
    // Each link kind appears at both PRIMARY and SECONDARY size, with Space entries splitting the
    // groups so every branch of MenuItemLayout renders.
    val items = listOf(
        MenuItem.Link.Web(
            text = R.string.menu_item_shop,
            type = MenuItem.Link.Type.PRIMARY,
            url = R.string.menu_item_shop_url,
            ""
        ),
        MenuItem.Link.Web(
            text = R.string.menu_item_shop,
            type = MenuItem.Link.Type.SECONDARY,
            url = R.string.menu_item_shop_url,
            ""
        ),
        MenuItem.Space,
        MenuItem.Link.Navigation(
            text = R.string.menu_item_latest,
            type = MenuItem.Link.Type.PRIMARY,
            navigationEvent = HomeNavigationEvent
        ),
        MenuItem.Link.Navigation(
            text = R.string.menu_item_latest,
            type = MenuItem.Link.Type.SECONDARY,
            navigationEvent = HomeNavigationEvent
        ),
        MenuItem.Space,
        MenuItem.SocialLinks
    )
    ThemedPreview(isDarkTheme = true) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every item gets the same horizontal padding and no-op callbacks. Spacing of 8dp is
            // added between items on top of each Space entry's own height.
            items.forEach { item ->
                MenuItemLayout(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    item = item,
                    onLinkClick = { },
                    onSocialLinkClicked = { }
                )
            }
        }
    }
}
