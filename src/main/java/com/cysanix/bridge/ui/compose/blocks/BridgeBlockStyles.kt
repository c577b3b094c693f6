package com.cysanix.bridge.ui.compose.blocks

import androidx.annotation.FontRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Text styles left without a colour are drawn in the theme's textPrimary.

data class BridgeHeroBlockStyle(
    val displayTitle: TextStyle,
    val divider: Color,
    val credit: TextStyle,
    val tag: TextStyle,
    val tagText: TextStyle,
) {
    companion object {
        fun default() = BridgeHeroBlockStyle(
            displayTitle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold),
            divider = Color(0x1F000000),
            credit = TextStyle(fontSize = 13.sp),
            tag = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold),
            tagText = TextStyle(fontSize = 11.sp),
        )
    }
}

/** [font] null keeps the theme's body font. */
data class BridgeTextBlockStyle(
    val linkColor: Color,
    @FontRes val font: Int?,
    val fontSize: TextUnit,
) {
    companion object {
        fun default() = BridgeTextBlockStyle(linkColor = Color(0xFF0057B8), font = null, fontSize = 17.sp)
    }
}

data class BridgeImageBlockStyle(val credit: TextStyle, val caption: TextStyle) {
    companion object {
        fun default() = BridgeImageBlockStyle(
            credit = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
            caption = TextStyle(fontSize = 12.sp),
        )
    }
}

data class BridgeQuoteBlockStyle(val quote: TextStyle, val source: TextStyle, val credit: TextStyle, val divider: Brush) {
    companion object {
        fun default() = BridgeQuoteBlockStyle(
            quote = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
            source = TextStyle(fontSize = 13.sp),
            credit = TextStyle(fontSize = 11.sp),
            divider = SolidColor(Color(0x1F000000)),
        )
    }
}

data class BridgeGalleryCarouselItemStyle(val title: TextStyle) {
    companion object {
        fun default() = BridgeGalleryCarouselItemStyle(title = TextStyle(fontSize = 12.sp))
    }
}

data class BridgeGalleryCarouselStyle(val headline: TextStyle, val itemStyle: BridgeGalleryCarouselItemStyle) {
    companion object {
        fun default() = BridgeGalleryCarouselStyle(
            headline = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
            itemStyle = BridgeGalleryCarouselItemStyle.default(),
        )
    }
}

data class BridgeGalleryGridItemStyle(val title: TextStyle) {
    companion object {
        fun default() = BridgeGalleryGridItemStyle(title = TextStyle(fontSize = 12.sp))
    }
}

data class BridgeGalleryGridStyle(val headline: TextStyle, val itemStyle: BridgeGalleryGridItemStyle) {
    companion object {
        fun default() = BridgeGalleryGridStyle(
            headline = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
            itemStyle = BridgeGalleryGridItemStyle.default(),
        )
    }
}

/** [videoCover] tints the cover of a video; Unspecified leaves it untinted. */
data class BridgeVideoBlockStyle(val headline: TextStyle, val caption: TextStyle, val videoCover: Color) {
    companion object {
        fun default() = BridgeVideoBlockStyle(
            headline = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
            caption = TextStyle(fontSize = 12.sp),
            videoCover = Color(0x66000000),
        )
    }
}

/** The buttons of form, poll and live-blog blocks; Unspecified takes the theme's accent. */
data class BridgeButtonBlockStyle(val shape: Shape, val containerColor: Color) {
    companion object {
        fun default() = BridgeButtonBlockStyle(shape = RoundedCornerShape(8.dp), containerColor = Color.Unspecified)
    }
}

data class BridgeRelatedContentBlockStyle(val title: TextStyle) {
    companion object {
        fun default() = BridgeRelatedContentBlockStyle(title = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold))
    }
}

/** A feed block: its heading and the title of each article card. */
data class BridgeFeedBlockStyle(val headline: TextStyle, val itemTitle: TextStyle) {
    companion object {
        fun default() = BridgeFeedBlockStyle(
            headline = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
            itemTitle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}

data class BridgeCollectionHeaderBlockStyle(val title: TextStyle) {
    companion object {
        fun default() = BridgeCollectionHeaderBlockStyle(title = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold))
    }
}
