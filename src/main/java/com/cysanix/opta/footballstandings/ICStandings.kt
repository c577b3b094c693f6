/*
 * Entry point for the standings feature. Init stores the Application and an optional team id, and
 * the two getters build a standings fragment or an intent for the landscape activity. The
 * repository is created lazily through the private Injection object. That object builds the
 * standings service from a base URL string resource and the shared Opta client, so init must run
 * before standingsRepo is first read.
 */
package com.cysanix.opta.footballstandings

import android.app.Application
import android.content.Context
import android.content.Intent
import com.cysanix.network.core.ICNetwork
import com.cysanix.opta.football.core.ICOptaFootballLegacy
import com.cysanix.opta.footballstandings.data.StandingsRepo
import com.cysanix.opta.footballstandings.data.StandingsService
import com.cysanix.opta.footballstandings.ui.StandingsFragment
import com.cysanix.opta.footballstandings.ui.StandingsLandscapeActivity

object ICStandings {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var app: Application

    internal var optaTeamId: String? = null

    val standingsRepo by lazy { Injection.provideStandingsRepo() }

    fun init(app: Application, optaTeamId: String? = null) {
        ICStandings.app = app
        // Calling init again replaces both values, and clears the team id when none is passed; an
        // already built standingsRepo is not rebuilt.
        ICStandings.optaTeamId = optaTeamId
    }

    fun getStandings(competitions: ArrayList<String>, optaId: String, teamCompetition: String, onStandingsItemClicked: ((seasonId: String, competitionId: String) -> Unit)? = null, enabledPullToRefresh: Boolean = true): StandingsFragment {
        return StandingsFragment.newInstance(competitions, optaId, teamCompetition, onStandingsItemClicked, enabledPullToRefresh)
    }

    fun getLandscapeStandings(context: Context, competitions: ArrayList<String>, optaId: String, teamCompetition: String): Intent {
        return StandingsLandscapeActivity.getStartIntent(context, competitions, optaId, teamCompetition)
    }

    private object Injection {

        fun provideStandingsService(): StandingsService {
            return ICNetwork.getService(app.getString(R.string.standings_service_base_url), StandingsService::class.java,
                ICOptaFootballLegacy.optaClient)
        }

        fun provideStandingsRepo(): StandingsRepo {
            return StandingsRepo(provideStandingsService())
        }
    }

}
