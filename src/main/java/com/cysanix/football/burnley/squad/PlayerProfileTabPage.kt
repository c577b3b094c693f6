/*
 * Renders the body of the selected player profile tab. It looks up the tab at the given index and
 * draws latest media, the overview or stats from the view state, passing the click callbacks
 * through unchanged.
 */
package com.cysanix.football.burnley.squad

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cysanix.football.burnley.common.ui.entities.MediaItem
import com.cysanix.football.burnley.common.ui.entities.SocialMedia
import com.cysanix.football.burnley.squad.entities.PlayerProfilePlayerDetailsItem
import com.cysanix.football.burnley.squad.entities.PlayerProfileTabItem

@Composable
internal fun PlayerProfileTabContent(
	index: Int,
	items: List<PlayerProfileTabItem>,
	state: PlayerProfileViewModel.ViewState,
	onMediaItemClick: (MediaItem) -> Unit,
	onFollowMeClick: (SocialMedia) -> Unit,
	onSponsorClick: (PlayerProfilePlayerDetailsItem) -> Unit,
) {
		val tabs = items
		val page = index
		val viewState = state
		// With no tabs nothing renders; otherwise index must lie within items or the lookup
		// throws.
		if (tabs.isNotEmpty()) {
			val tabItem = tabs[page]
			if (tabItem == PlayerProfileTabItem.Latest) {
				// An empty latest list leaves this tab blank instead of drawing an empty list.
				if (viewState.latestMediaItems.isNotEmpty()) {
					PlayerProfileLatest(
						modifier = Modifier.fillMaxWidth(),
						mediaItems = viewState.latestMediaItems,
						onMediaItemClick = onMediaItemClick
					)
				}
			} else if (tabItem == PlayerProfileTabItem.Overview) {
				// Overview renders only when both the profile and its data are non-null.
				viewState.playerProfile?.data?.let {
					PlayerProfileOverview(
						modifier = Modifier.fillMaxWidth(),
						playerProfile = it,
						onFollowMeClick = onFollowMeClick,
						onSponsorClick = onSponsorClick
					)
				}
			} else if (tabItem == PlayerProfileTabItem.Stats) {
				// Unlike the other two tabs, stats renders with no emptiness or null check on its
				// items.
				PlayerProfileStats(
					modifier = Modifier.fillMaxWidth(),
					statsItems = viewState.statsItems
				)
			}
		}
	}
