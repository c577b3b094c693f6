/*
 * Turns a nullable Player into display strings and pushes each one to the view. The name falls
 * back from the known name to first plus last, and nationality falls back to country. The birth
 * date is reparsed, and height and weight get unit suffixes.
 */
package com.cysanix.opta.football.players.profile

import com.belralin.icutils.utils.o
import com.cysanix.opta.football.core.models.Player
import java.text.SimpleDateFormat
import java.util.Locale

class PlayerProfilePresenter(val view: IPlayerProfileView) {

  fun onPlayerSet(player: Player?) {
    // A null player pushes nothing, so the view keeps whatever it last showed.
    player?.let {
      view.setPlayerId(it.playerId)
      view.setNumber(it.shirtNumber?.toString())
      view.setPosition(it.position)
      setPlayerName(it.known, it.firstName, it.lastName)
      setDate(it.birthDate)
      setNationality(it.nationality, it.country)
      setHeight(it.height)
      setWeight(it.weight)
    }
  }

  fun setPlayerName(known: String?, firstName: String?, lastName: String?) {
    view.setName(known ?: "$firstName $lastName")
  }

  fun setNationality(nationality: String?, country: String?) {
    view.setNationality(nationality ?: country)
  }

  fun setDate(dateString: String?) {
    var formattedDate: String? = null

    dateString?.let {
      // The input must match the pattern exactly, with a literal T and Z; otherwise
      // SimpleDateFormat.parse throws ParseException.
      formattedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(
          it).o("dd/MM/yyy")
    }

    view.setDob(formattedDate)
  }

  fun setHeight(height: String?) {
    // For example "1.85" becomes "1.85m"; null stays null so the view can show its placeholder.
    view.setHeight(height?.let { it + "m" } ?: null)
  }

  fun setWeight(weight: String?) {
    view.setWeight(weight?.let { it + "kg" } ?: null)
  }

}
