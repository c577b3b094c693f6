/*
 * Renders an event's title and venue beside its time and date inside a card whose colors, shape,
 * border, elevation, padding and formats all come from a TicketEventInfoStyle. The public
 * composable formats the optional date-time into two cached strings, then passes them and the name
 * and venue to two InfoLayout columns in one row. The preview runs it inside TicketingTheme, whose
 * content block supplies the scope argument.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.cysanix.ticketing.ui.entities.TicketEventInfoItem
import com.cysanix.ticketing.ui.entities.TicketEventInfoItemPreviewProvider
import com.cysanix.ticketing.ui.orEmptyPlaceholder
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope
import java.time.format.DateTimeFormatter

/**
 * Contains the date, location & title of the event.
 *
 *
 * ```
 *  ___________________________________
 * |                 |     00:00       |
 * |   TITLE         |-----------------|
 * |   VENUE         |    01-JAN-1994  |
 * |_________________|_________________|
 *
 * ```
 */
@Composable
fun TicketEventInfoLayout(
  modifier: Modifier = Modifier,
  scope: TicketingThemeScope,
  eventInfo: TicketEventInfoItem,
  style: TicketEventInfoStyle = TicketEventInfoStyle.default()
) {

  // The formatted text is cached until eventInfo changes; a null dateTime gives an empty string
  // rather than the placeholder used for name and venue.
  val dateString = remember(eventInfo) {
    eventInfo.dateTime?.format(DateTimeFormatter.ofPattern(style.dateFormat)).orEmpty()
  }

  // Same caching with the time pattern; a pattern such as "HH:mm" turns 09:05 into "09:05".
  val timeString = remember(eventInfo) {
    eventInfo.dateTime?.format(DateTimeFormatter.ofPattern(style.timeFormat)).orEmpty()
  }

  Card(
    modifier = modifier,
    backgroundColor = style.backgroundColor,
    shape = RoundedCornerShape(style.cornerRadius),
    border = style.border,
    elevation = style.elevation
  ) {
    Row(
      modifier = Modifier
        .padding(style.contentPadding),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // weight(1f) gives the title column all width left after the spacer and the time column,
      // which keeps its natural size, so long titles shrink here.
      InfoLayout(
        modifier = Modifier.weight(1f),
        scope = scope,
        text = eventInfo.eventName.orEmptyPlaceholder(),
        label = eventInfo.venue?.uppercase().orEmptyPlaceholder(),
        showDivider = false,
        style = style.infoLayoutStyle
      )

      Spacer(modifier = Modifier.width(16.dp))

      // Uppercasing only changes letters the patterns produce, such as month abbreviations or
      // AM/PM markers.
      InfoLayout(
        scope = scope,
        text = timeString.uppercase(),
        label = dateString.uppercase(),
        showDivider = false,
        horizontalAlignment = Alignment.End,
        style = style.infoLayoutStyle
      )
    }
  }
}

@Preview(showBackground = true, backgroundColor = 0x4C4C4C)
@Composable
private fun PreviewTicketEventInfoLayout(
  @PreviewParameter(TicketEventInfoItemPreviewProvider::class) item: TicketEventInfoItem
) {
  TicketingTheme {
    // Passing this as the scope relies on the theme block's receiver being a TicketingThemeScope.
    TicketEventInfoLayout(
      modifier = Modifier.fillMaxWidth(),
      scope = this,
      eventInfo = item
    )
  }
}
