/*
 * Serves as the entry point for the match feature: init stores the Application and initialises the
 * FanSite and match-common SDKs, and getMatch builds a match-centre fragment for a match ID. The
 * stored Application is read by the lazy team-override lookups and by the nested Injection object.
 * Injection builds the service, repositories, schedulers and tracking broadcaster that the
 * match-centre view model factory needs. Because those reads happen on first use, init has to run
 * before any repository, override value or Injection member is touched.
 */
package com.cysanix.opta.football.match

import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.cysanix.fs.motm.data.motm.MotmRepository
import com.cysanix.network.core.ICNetwork
import com.cysanix.opta.football.core.ICOptaFootballLegacy
import com.cysanix.opta.football.core.MatchService
import com.cysanix.opta.football.match.main.data.CurrentMatchRepository
import com.cysanix.opta.football.match.main.data.FootballMatchRepository
import com.cysanix.opta.football.match.main.data.MatchRepository
import com.cysanix.opta.football.match.main.ui.master.MatchCentreFragment
import com.cysanix.opta.football.match.main.ui.master.MatchCentreViewModelFactory
import com.cysanix.tracker.core.Tracker
import com.cysanix.tracker.core.TrackingBroadcaster

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sdk.shared.core.fansite.api.ICFanSite
import sdk.shared.core.match.api.ICMatchCommon

import p.a.a

object ICMatch {
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException, which is
     * why every consumer below defers its read until first use.
     */
    internal lateinit var app: Application

    /**
     * Both values are resolved once on first access and cached, so a missing resource yields an
     * empty array or null for the rest of the process without any retry.
     */
    internal val teamOverrideIds: Array<String> by lazy { getOverrideIds()}
    internal val teamOverrideFont: Typeface? by lazy { getOverrideFont()}

    /**
     * Built once on first access; getting the service goes through Injection, so this first access
     * also makes Injection copy the current Application.
     */
    val currentMatchRepository: CurrentMatchRepository by lazy { CurrentMatchRepository(Injection.provideMatchService()) }
    val footballMatchRepository: FootballMatchRepository by lazy { Injection.provideFootballMatchRepository() }

    @SuppressLint("RestrictedApi")
    fun getMatch(supportedTabs: List<ICMatchTab>, matchId: String): MatchCentreFragment =
        MatchCentreFragment.newInstance(matchId, supportedTabs)

    /**
     * Sets up the shared context which is used throughout the feature for
     * access to SDK functionality
     *
     * @param app the current Android application
     * @param fsClientId the client ID for your FanSite account
     */
    fun init(app: Application, fsClientId: String, useStaging: Boolean) {
        // Calling init again replaces this reference, but values already cached by the lazy
        // properties and by Injection keep the Application they read first.
        this.app = app
        ICFanSite.init(app, fsClientId, useStaging)
        ICMatchCommon.init(app, useStaging)
    }

    private fun getOverrideIds(): Array<String> {
        return try {
            // A missing resource is caught and turned into an empty array, so the contains() check
            // in the override extension simply returns false.
            app.resources.getStringArray(R.array.ic_opta_match_override_ids)
        }
        catch (e: Resources.NotFoundException) {
            a.c(e)
            arrayOf()
        }
    }

    private fun getOverrideFont(): Typeface? {
        return try {
            // When the font resource is absent this returns null, and the override extension then
            // skips setting a typeface but still applies all-caps.
            ResourcesCompat.getFont(app, R.font.ic_opta_match_override_font_path)
        }
        catch (e: Resources.NotFoundException) {
            a.c(e)
            null
        }
    }

    internal object Injection {
        /**
         * Copied once, when Injection is first touched; if that happens before ICMatch.init has
         * run, reading ICMatch.app throws.
         */
        private val app = ICMatch.app

        private fun provideMotmRepository(): MotmRepository = ICFanSite.motmRepository()

        /* HELPERS */

        private fun provideUiScheduler(): Scheduler = AndroidSchedulers.mainThread()

        private fun provideIoScheduler(): Scheduler = Schedulers.io()


        /* SERVICES */

        internal fun provideMatchService(): MatchService =
                ICNetwork.getService(
                    app.getString(R.string.match_service_base_url),
                    MatchService::class.java,
                    ICOptaFootballLegacy.optaClient
                )


        /* REPOSITORIES */

        private fun provideMatchRepository(): MatchRepository = MatchRepository(provideMatchService())

        /**
         * Each call constructs a new repository around a fresh provideMatchService() result; the
         * single cached instance is ICMatch.footballMatchRepository.
         */
        internal fun provideFootballMatchRepository(): FootballMatchRepository {
            return FootballMatchRepository(provideMatchService())
        }


        /* VIEW MODELS */

        fun provideMatchCentreViewModelFactory(matchId: String) =
                MatchCentreViewModelFactory(
                    matchId,
                    provideMatchRepository(),
                    provideMotmRepository(),
                    provideIoScheduler(),
                    provideUiScheduler(),
                    provideTrackingBroadcaster()
                )


        /* ANALYTICS */

        fun provideTrackingBroadcaster(): TrackingBroadcaster = Tracker.instance.broadcaster

    }

}
