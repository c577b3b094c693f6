/*
 * A tab label, given either as literal text or as a string resource id.
 */
package com.cysanix.football.burnley.common.ui.entities

import androidx.annotation.StringRes

sealed class TabItem {
    class Title(val title: String): TabItem()
    open class TitleRes(@StringRes val title: Int): TabItem()
}
