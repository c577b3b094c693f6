/*
 * Shows a player's profile by inflating the profile layout into itself and acting as the
 * presenter's view. Assigning player hands it to the presenter, which writes display values back
 * through the overridden properties. Each property setter updates its widget before storing the
 * value, and shows "-" for null. The four detail rows share one row layout and are told apart by
 * their container id; their labels are filled once at construction. Setting playerId also loads
 * the player's photo through ICNetwork's image loader.
 */
package com.cysanix.opta.football.players.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysanix.network.core.ICNetwork
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.players.R

class PlayerProfileView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IPlayerProfileView {

  /**
   * Lazy, so the presenter is built on its first use in the player setter, after init has inflated
   * the views it writes to.
   */
  private val presenter by lazy {
    PlayerProfilePresenter(this)
  }

  override var playerId: String? = null
    set(value) {
      // Nothing is loaded for a null id, leaving the image view as it was.
      if (value != null) {
        ICNetwork.imageLoader.load(
            context.getString(
                R.string.opta__player_image_url, value
            )
        ).into(
            findViewById<ImageView>(R.id.opta__player_iv)
        )
      }
      field = value
    }

  override var name: String? = null
    set(value) {
      findViewById<AppCompatTextView>(R.id.opta__player_name_tv).text = value ?: "-"
      field = value
    }

  override var number: String? = null
    set(value) {
      findViewById<TextView>(R.id.opta__shirt_number_tv).text = value ?: "-"
      field = value
    }

  override var position: String? = null
    set(value) {
      findViewById<TextView>(R.id.opta__player_position_tv).text = value ?: "-"
      field = value
    }

  override var dob: String? = null
    set(value) {
      // All detail rows reuse one row layout with the same child ids, so the value view is looked
      // up inside this row's container rather than the whole layout.
      findViewById<View>(R.id.opta__player_dob_layout).findViewById<TextView>(
          R.id.opta__player_profile_row_value
      ).text = value ?: "-"
      field = value
    }

  override var nationality: String? = null
    set(value) {
      findViewById<View>(R.id.opta__player_nationality_layout).findViewById<TextView>(
          R.id.opta__player_profile_row_value
      ).text = value ?: "-"
      field = value
    }

  override var height: String? = null
    set(value) {
      findViewById<View>(R.id.opta__player_height_layout).findViewById<TextView>(
          R.id.opta__player_profile_row_value
      ).text = value ?: "-"
      field = value
    }

  override var weight: String? = null
    set(value) {
      findViewById<View>(R.id.opta__player_weight_layout).findViewById<TextView>(
          R.id.opta__player_profile_row_value
      ).text = value ?: "-"
      field = value
    }

  /**
   * Setting this is what fills the view: the presenter calls back into the property setters above.
   */
  var player: Player? = null
    set(value) {
      presenter.onPlayerSet(value)
    }

  init {
    // Passing this as the root attaches the inflated views as children, which must happen before
    // any findViewById here or in the setters.
    View.inflate(context, R.layout.opta__player_profile, this)
    // Only the row labels are set here; the row values arrive later through the dob, nationality,
    // height and weight setters.
    findViewById<View>(R.id.opta__player_dob_layout).findViewById<TextView>(
        R.id.opta__player_profile_row_label
    ).text = context.getString(R.string.ic_player_profile_dob)
    findViewById<View>(R.id.opta__player_nationality_layout).findViewById<TextView>(
        R.id.opta__player_profile_row_label
    ).text = context.getString(R.string.ic_player_profile_nationality)
    findViewById<View>(R.id.opta__player_height_layout).findViewById<TextView>(
        R.id.opta__player_profile_row_label
    ).text = context.getString(R.string.ic_player_profile_height)
    findViewById<View>(R.id.opta__player_weight_layout).findViewById<TextView>(
        R.id.opta__player_profile_row_label
    ).text = context.getString(R.string.ic_player_profile_weight)
  }

}
