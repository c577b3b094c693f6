/*
 * A RelativeLayout that inflates the score card, reads colours and team-name style overrides from
 * XML attributes once when it is built, and fills its children through the ScoreContract.View
 * setters. Assigning match hides the progress bar and passes the value to a lazily built
 * ScorePresenter. The presenter then calls back into the setters, and the bar reappears only if it
 * calls setProgress. Team-name styling uses the teams listed in XML when that attribute is set,
 * and otherwise the shared applyOverrideStyleIfApplicable extension.
 */
package com.cysanix.opta.football.match.score

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cysanix.network.core.ICNetwork
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.match.R
import com.cysanix.opta.football.match.applyOverrideStyleIfApplicable
import kotlinx.android.synthetic.main.opta__score.view.*

class ScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ScoreContract.View {

    var match: Match? = null
        set(value) {
            // The bar must be hidden before the presenter runs so that its setProgress call for a
            // live match can show it again.
            field = value
            opta__time_pb.visibility = View.GONE
            presenter.onMatchSet(value)
        }
    private val presenter: ScoreContract.Presenter by lazy { ScorePresenter(this) }
    // Stays null when the attribute is absent, and that null is what sends
    // overrideStyleIfApplicable to the shared extension.
    private var textStyleOverrideTeams: List<String>? = null
    private var textStyleOverrideFont: String? = null
    private var textStyleOverrideAllCaps: Boolean = false

    init {
        // Must come before customise, which reaches the inflated children through the synthetic
        // accessors.
        inflate(context, R.layout.opta__score, this)
        customise(context, attrs)
    }

    private fun customise(context: Context, attrs: AttributeSet?) {
        // Colours default to a white background with black text and a black progress tint when the
        // attributes are missing.
        val types = context.theme.obtainStyledAttributes(attrs, R.styleable.ScoreView, 0, 0)
        val backgroundColor = types.getColor(R.styleable.ScoreView_backgroundColor, Color.WHITE)
        val textColor = types.getColor(R.styleable.ScoreView_textColor, Color.BLACK)
        val progressColor = types.getColor(R.styleable.ScoreView_progressColor, Color.BLACK)
        val textStyleOverrideTeams = types.getString(R.styleable.ScoreView_textStyleOverrideTeams)
        // Split on commas only, and each entry is later compared with team ids exactly as written.
        this.textStyleOverrideTeams = textStyleOverrideTeams?.split(",")
        this.textStyleOverrideFont = types.getString(R.styleable.ScoreView_textStyleOverrideFont)
        this.textStyleOverrideAllCaps = types.getBoolean(R.styleable.ScoreView_textStyleOverrideAllCaps, false)
        setBackgroundColor(backgroundColor)
        // Both crest layouts use the same child ids, so each lookup is scoped to its own layout.
        opta__home_crest_layout.findViewById<TextView>(R.id.opta__team_tv).setTextColor(textColor)
        opta__away_crest_layout.findViewById<TextView>(R.id.opta__team_tv).setTextColor(textColor)
        opta__home_score_tv.setTextColor(textColor)
        opta__away_score_tv.setTextColor(textColor)
        opta__date_tv.setTextColor(textColor)
        opta__competition_tv.setTextColor(textColor)
        opta__time_tv.setTextColor(textColor)
        opta__time_pb.progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
        // Recycled only after every attribute has been read.
        types.recycle()
    }

    override fun setHomeTeam(imageUrl: String?, name: String?, score: Int?) {
        ICNetwork.imageLoader.load(imageUrl).into(opta__home_crest_layout.findViewById<ImageView>(R.id.opta__crest_iv))
        opta__home_crest_layout.findViewById<TextView>(R.id.opta__team_tv).text = name ?: ""
        // A null score, as in a fixture, shows an empty text rather than "null".
        opta__home_score_tv.text = score?.toString() ?: ""
    }

    override fun setAwayTeam(imageUrl: String?, name: String?, score: Int?) {
        ICNetwork.imageLoader.load(imageUrl).into(opta__away_crest_layout.findViewById<ImageView>(R.id.opta__crest_iv))
        opta__away_crest_layout.findViewById<TextView>(R.id.opta__team_tv).text = name ?: ""
        opta__away_score_tv.text = score?.toString() ?: ""
    }

    override fun setDate(date: String) {
        opta__date_tv.text = date
    }

    override fun setCompetition(competition: String) {
        opta__competition_tv.text = competition
    }

    override fun setTime(time: String) {
        opta__time_tv.text = time
    }

    override fun setProgress(progress: Int) {
        val progressBar = opta__time_pb
        // Made visible here because the match setter hides it first.
        progressBar.visibility = View.VISIBLE
        progressBar.progress = progress
    }

    override fun overrideStyleIfApplicable(id: String?, isHomeTeam: Boolean) {
        val teamLayout = if (isHomeTeam) opta__home_crest_layout else opta__away_crest_layout
        val teamName = teamLayout.findViewById<TextView>(R.id.opta__team_tv)
        // The layout's own override teams, font and all-caps take the place of the app-wide ones.
        val overrideTeams = textStyleOverrideTeams ?: return teamName.applyOverrideStyleIfApplicable(id)
        // A null id matches no entry, and teams not listed keep whatever typeface and caps they
        // already had.
        if (overrideTeams.contains(id)) {
            // The font asset is loaded again on every call, and all-caps is set to the attribute
            // value, which is false by default, so a listed team loses all-caps unless the
            // attribute enables it.
            textStyleOverrideFont?.let { teamName.typeface = Typeface.createFromAsset(context.assets, it) }
            teamName.isAllCaps = textStyleOverrideAllCaps
        }
    }
}
