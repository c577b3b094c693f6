/*
 * Shows a team's squad as a self-loading list with loading, empty and error states. Setting teamId
 * and competitionId, from XML attributes or from code, starts a request once both are present.
 * While the request is pending, shimmer placeholders are shown. The response has "Unknown"
 * positions removed and is assigned to players, which shows either the empty state or a new
 * adapter. Detaching from the window cancels a pending request, and reattaching repeats it.
 */
package com.cysanix.opta.football.players

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.cysanix.network.core.ICNetwork
import com.cysanix.opta.football.core.ICOptaFootballLegacy
import com.cysanix.opta.football.core.models.Player

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.supercharge.shimmerlayout.ShimmerLayout

import kotlinx.android.synthetic.main.opta__players.view.*

import kotlin.properties.Delegates

import timber.log.Timber

class PlayersView : RelativeLayout {

    /**
     * The callback is read only when players is assigned and a new adapter is built, so a later
     * change takes effect only after the next load.
     */
    var callback: ((Player) -> Unit)? = null

    private var squadDisposable: Disposable? = null
    /**
     * True only when a detach cancelled a request that was still running. onAttachedToWindow uses
     * it to retry once.
     */
    private var squadInterrupted = false

    /**
     * Each change restarts the request, cancelling any previous one, but only once both ids are
     * non-null.
     */
    var teamId: String? by Delegates.observable(null) { _, _, _ ->
        requestSquad()
    }

    var competitionId: String? by Delegates.observable(null) { _, _, _ ->
        requestSquad()
    }

    /**
     * Each assignment clears the error state. Null or empty shows the empty state; otherwise a new
     * layout manager and adapter are created every time.
     */
    var players: List<Player>? by Delegates.observable(null) { _, _, players ->
        this.opta__errorState.visibility = View.GONE

        if (players.isNullOrEmpty()) {
            this.opta__emptyState.visibility = View.VISIBLE
            this.opta__recycler.visibility = View.GONE
        } else {
            this.opta__emptyState.visibility = View.GONE
            this.opta__recycler.visibility = View.VISIBLE

            this.opta__recycler.layoutManager = LinearLayoutManager(context)
            this.opta__recycler.adapter = PlayersRecyclerViewAdapter(callback).apply {
                // Players without a shirt number go last
                this.players = players.sortedWith(compareBy(nullsLast(naturalOrder<Int>())) { it.shirtNumber })
            }
        }
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private companion object {
        const val UNKNOWN = "Unknown"
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.opta__players, this)

        val styledAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayersView, 0, 0)

        // Setting teamId first ends in an early return because competitionId is still null, so
        // loading starts on the second assignment.
        this.teamId = styledAttrs.getString(R.styleable.PlayersView_teamId)
        this.competitionId = styledAttrs.getString(R.styleable.PlayersView_competitionId)
        styledAttrs.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (squadInterrupted) {
            squadInterrupted = false
            requestSquad()
        }
    }

    override fun onDetachedFromWindow() {
        // A request that has already finished reports itself disposed, so only a pending one is
        // cancelled and marked for retry. Disposing also runs doFinally, which stops the shimmer.
        squadDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                squadInterrupted = true
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Returns silently until both ids are set.
     */
    private fun requestSquad() {
        val teamId = teamId ?: return
        val competitionId = competitionId ?: return

        requestSquad(teamId, competitionId)
    }

    private fun requestSquad(teamId: String, competitionId: String) {
        // Disposing the previous subscription stops an older response from overwriting the players
        // for the newer ids.
        squadDisposable?.dispose()
        squadInterrupted = false
        // The service is built on every call from the base URL string resource and the shared Opta
        // client.
        squadDisposable = ICNetwork
            .getService(
                context.getString(R.string.opta__base_url),
                PlayersService::class.java,
                ICOptaFootballLegacy.optaClient
            )
            .players(teamId, competitionId)
            // An "Unknown" position is treated as no position
            .map { it.players.map {
                // The nullable-String equals returns false for null, so a missing position stays
                // null, while "UNKNOWN" or "unknown" becomes null.
                it.copy(position = if (it.position.equals(UNKNOWN, ignoreCase = true)) {
                    null
                } else {
                    it.position
                })
            } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                (this.opta__loadingState_0 as ShimmerLayout).startShimmerAnimation()
                (this.opta__loadingState_1 as ShimmerLayout).startShimmerAnimation()
                (this.opta__loadingState_2 as ShimmerLayout).startShimmerAnimation()
                (this.opta__loadingState_3 as ShimmerLayout).startShimmerAnimation()
                (this.opta__loadingState_4 as ShimmerLayout).startShimmerAnimation()

                // The five shimmer rows animate and the loading container is visible from the
                // moment of subscription.
                this.opta__loadingState.visibility = View.VISIBLE
            }
            .doFinally {
                (this.opta__loadingState_0 as ShimmerLayout).stopShimmerAnimation()
                (this.opta__loadingState_1 as ShimmerLayout).stopShimmerAnimation()
                (this.opta__loadingState_2 as ShimmerLayout).stopShimmerAnimation()
                (this.opta__loadingState_3 as ShimmerLayout).stopShimmerAnimation()
                (this.opta__loadingState_4 as ShimmerLayout).stopShimmerAnimation()

                // This runs after success, error or disposal, so the loader never stays visible.
                // An error is logged and shows the error state, which the next players assignment
                // hides again.
                this.opta__loadingState.visibility = View.GONE
            }
            .subscribe({ this.players = it }, { Timber.d(it, "Error requesting players"); this.opta__errorState.visibility = View.VISIBLE })

    }
}
