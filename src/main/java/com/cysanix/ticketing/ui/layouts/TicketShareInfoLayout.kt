/*
 * Renders one shareable ticket as a card with a checkbox, a title showing the ticket type and an
 * arrow button that expands or collapses a details area. TicketShareInfoLayout keeps only the
 * expanded flag. The checked state belongs to the caller, which receives every toggle through
 * onCheckChanged and must pass the new value back as isChecked. The details area is a slot whose
 * default is TicketShareContent, which lays out the ticket fields as labelled cells through
 * InfoLayout. Colours, shapes, paddings and text styles come from TicketShareInfoStyle.
 */
package com.cysanix.ticketing.ui.layouts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.cysanix.ticketing.ui.R
import com.cysanix.ticketing.ui.orEmptyPlaceholder
import com.cysanix.ticketing.ui.entities.TicketShareInfoItem
import com.cysanix.ticketing.ui.entities.TicketShareInfoItemPreviewProvider
import com.cysanix.ticketing.ui.theme.TicketingTheme
import com.cysanix.ticketing.ui.theme.TicketingThemeScope

/**
 * The default contentSlot reads this call's style and data, so a caller that passes only a custom
 * style still gets details with that style's padding. showCheckbox also decides whether the card
 * is clickable: when it is false, the card is disabled and only the arrow button responds.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TicketingThemeScope.TicketShareInfoLayout(
  modifier: Modifier = Modifier,
  data: TicketShareInfoItem,
  showCheckbox: Boolean = true,
  isChecked: Boolean,
  onCheckChanged: (Boolean) -> Unit = {},
  style: TicketShareInfoStyle = TicketShareInfoStyle.default(),
  contentSlot: @Composable () -> Unit = {
    TicketShareContent(Modifier.padding(style.expandedContentPadding), style, data)
  }
) {
  // This flag is local and starts false, so each card is collapsed when it enters composition.
  // Because it uses remember, the flag is not kept across configuration changes.
  var expanded by remember { mutableStateOf(false) }

  // A click anywhere on the card reports the negation of isChecked, which is the same value the
  // checkbox reports. Nothing changes on screen until the caller passes the new isChecked back.
  Card(
    onClick = { onCheckChanged(!isChecked) },
    modifier = modifier,
    enabled = showCheckbox,
    shape = RoundedCornerShape(style.cardCornerRadius),
    backgroundColor = style.backgroundColor,
    border = style.border,
    elevation = style.elevation,
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentSize()
          .padding(style.contentPadding),
        verticalAlignment = Alignment.CenterVertically
      ) {
        if (showCheckbox) {
          Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckChanged,
            colors = CheckboxDefaults.colors(
              checkedColor = style.checkboxColor,
              uncheckedColor = style.checkboxColor,
              checkmarkColor = style.checkboxTickColor
            )
          )
        } else {
          // With no checkbox, this 16 dp gap keeps the title away from the card's start edge.
          Spacer(Modifier.width(16.dp))
        }

        // A null, empty or whitespace-only ticketType falls back to the placeholder string.
        // weight(1f) gives the title all the width left over after the checkbox and the button,
        // which pins the button to the end of the row.
        Text(
          if (!data.ticketType.isNullOrBlank()) data.ticketType
          else stringResource(R.string.ticketing_ui_ticket_type_placeholder),
          color = style.textColor,
          style = style.textStyle,
          modifier = Modifier.weight(1f)
        )

        // This button toggles only the local expanded flag. The arrow points down while the card
        // is collapsed and up while it is expanded.
        TicketingIconButton(
          onClick = { expanded = !expanded },
          backgroundColor = style.buttonBackgroundColor,
          cornerRadius = style.buttonCornerRadius,
          content = {
            val arrowRes =
              if (!expanded) R.drawable.ticketing_ui_ic_arrow_down else R.drawable.ticketing_ui_ic_arrow_up

            Icon(
              painter = painterResource(id = arrowRes),
              tint = style.buttonContentColor,
              contentDescription = null
            )
          }
        )
      }

      // The details grow downward from the title row and shrink back toward it. contentSlot leaves
      // composition once the exit animation ends.
      AnimatedVisibility(
        visible = expanded,
        modifier = Modifier.fillMaxWidth(),
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top)
      ) {
        contentSlot()
      }
    }
  }
}

/**
 * Builds a grid of labelled cells separated by 16 dp gaps: type and ticket ID, then entrance and
 * stand, then block, row and seat. Every cell has weight(1f), so in the last row each of the three
 * cells gets one third of the width left after the two 16 dp spacers.
 */
@Composable
fun TicketingThemeScope.TicketShareContent(
  modifier: Modifier = Modifier,
  style: TicketShareInfoStyle = TicketShareInfoStyle.default(),
  data: TicketShareInfoItem
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(verticalAlignment = Alignment.Top) {
      // Here only a null ticketType gets the placeholder. An empty or blank type is passed on
      // unchanged, unlike in the title row.
      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.ticketType ?: stringResource(R.string.ticketing_ui_ticket_type_placeholder),
        stringResource(id = R.string.ticketing_ui_label_ticket_type).uppercase(),
        true,
        style = style.infoLayoutStyle
      )

      Spacer(Modifier.width(16.dp))

      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.sourceSystemId,
        stringResource(id = R.string.ticketing_ui_label_ticket_id).uppercase(),
        true,
        style = style.infoLayoutStyle
      )
    }

    Spacer(Modifier.height(16.dp))

    Row(verticalAlignment = Alignment.Top) {
      // Entrance, stand, block, row and seat all go through orEmptyPlaceholder. Every label is
      // upper-cased with Kotlin's locale-invariant uppercase().
      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.entrance.orEmptyPlaceholder(),
        stringResource(id = R.string.ticketing_ui_label_entrance).uppercase(),
        true,
        style = style.infoLayoutStyle
      )

      Spacer(Modifier.width(16.dp))

      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.stand.orEmptyPlaceholder(),
        stringResource(id = R.string.ticketing_ui_label_stand).uppercase(),
        true,
        style = style.infoLayoutStyle
      )
    }

    Spacer(Modifier.height(16.dp))

    Row(verticalAlignment = Alignment.Top) {
      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.block.orEmptyPlaceholder(),
        stringResource(id = R.string.ticketing_ui_label_block).uppercase(),
        true,
        style = style.infoLayoutStyle
      )

      Spacer(Modifier.width(16.dp))

      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.row.orEmptyPlaceholder(),
        stringResource(id = R.string.ticketing_ui_label_row).uppercase(),
        true,
        style = style.infoLayoutStyle
      )

      Spacer(Modifier.width(16.dp))

      InfoLayout(
        Modifier.weight(1f),
        this@TicketShareContent,
        data.seat.orEmptyPlaceholder(),
        stringResource(id = R.string.ticketing_ui_label_seat).uppercase(),
        true,
        style = style.infoLayoutStyle
      )
    }

    Spacer(Modifier.height(8.dp))
  }
}

@Preview
@Composable
private fun PreviewTicketShareInfoLayout(
  @PreviewParameter(TicketShareInfoItemPreviewProvider::class) data: TicketShareInfoItem
) {
  // This checked state exists only for the preview. The callback ignores its argument and flips
  // the flag, which ends in the same state because both the card and the checkbox report the
  // negation of the current value.
  var checked by remember { mutableStateOf(true) }

  TicketingTheme {
    TicketShareInfoLayout(
      data = data,
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      isChecked = checked,
      onCheckChanged = {
        checked = !checked
      },
      contentSlot = {
        TicketShareContent(
          Modifier.padding(TicketShareInfoStyle.default().expandedContentPadding),
          data = data
        )
      }
    )
  }
}

@Preview
@Composable
private fun PreviewTicketShareInfoLayoutNoCheckbox(
  @PreviewParameter(TicketShareInfoItemPreviewProvider::class) data: TicketShareInfoItem
) {
  TicketingTheme {
    // No callback is passed, so the default no-op keeps the checkbox unchecked however often it is
    // clicked.
    TicketShareInfoLayout(
      data = data,
      modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp),
      showCheckbox = true,
      isChecked = false
    )
  }
}
