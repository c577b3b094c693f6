package com.cysanix.auth.ui

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.facebook.e_2
import com.facebook.login.n_2
import com.facebook.m_2
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.cysanix.auth.ui.bottomsheet.BottomSheetLoginDialog
import com.cysanix.auth.ui.dialog.LoginDialog
import com.cysanix.auth.ui.welcome.WelcomeBackSheet

import sdk.icauth.core.ICAuth
import sdk.icauth.core.provider.ICAuthProvider
import sdk.icauth.core.social.ICAuthSocialProvider

object ICAuthUi {

    var defaultLoginOption: LoginOption = LoginOption.DIALOG
    var defaultLoginListener: ICAuthLoginListener? = null

    var googleApiClient: GoogleApiClient? = null
    var facebookLoginManager: n_2? = null
    var facebookCallbackManager: e_2? = null

    private lateinit var app: Application

    fun init(app: Application, hasFacebookAutoLogging: Boolean = false) {
        this.app = app

        if (ICAuth.getSocialProviders().contains(ICAuthSocialProvider.GOOGLE)) initGoogleApiClient()
        if (ICAuth.getSocialProviders().contains(ICAuthSocialProvider.FACEBOOK)) initFacebook(hasFacebookAutoLogging)
    }

    private fun initGoogleApiClient() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.v)
                .b()
                .c()
                .d(app.getString(R.string.default_web_client_ident))
                .e()
                .a()

        googleApiClient = GoogleApiClient.Builder(app)
                .c(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        googleApiClient?.let {
                            if (it.l()) it.connect()
                        }
                    }

                    override fun onConnectionSuspended(cause: Int) {}
                })
                .b(Auth.e, gso)
                .e()
        googleApiClient?.connect()
    }

    private fun initFacebook(autoLogAppEvents: Boolean) {
        facebookLoginManager = n_2.e()
        facebookCallbackManager = e_2.a.a()
        m_2.E(autoLogAppEvents)
    }

    /**
     * Shows a Dialog or gets a BottomSheet to display the ICAuth login flow
     *
     * @param activity the requesting activity - for DIALOG only
     * @param listener ICAuthLoginListener | null
     */
    fun getLoginUi(activity: FragmentActivity,
                   loginOption: LoginOption = defaultLoginOption,
                   listener: ICAuthLoginListener? = defaultLoginListener
    ) = when (loginOption) {
        LoginOption.DIALOG -> getDialog(activity, listener = listener)
        LoginOption.BOTTOM_SHEET -> getBottomSheet(listener = listener)
    }

    /**
     * Shows a Dialog with the ICAuth login flow
     *
     * @param activity the requesting activity
     * @param provider the ICAuthProvider to use
     * @param socialProviders list of ICAuthSocialProvider
     * @param listener ICAuthLoginListener | null
     */
    fun getDialog(
            activity: FragmentActivity,
            provider: ICAuthProvider = ICAuth.getProvider(),
            socialProviders: List<ICAuthSocialProvider> = ICAuth.getSocialProviders(),
            listener: ICAuthLoginListener? = defaultLoginListener
    ) {
        LoginDialog.show(activity, provider, socialProviders, listener)
    }

    /**
     * Gets a BottomSheet to display the ICAuth login flow
     *
     * @param provider the ICAuthProvider to use
     * @param listener ICAuthLoginListener | null
     */
    fun getBottomSheet(
            provider: ICAuthProvider = ICAuth.getProvider(),
            listener: ICAuthLoginListener? = defaultLoginListener
    ) = BottomSheetLoginDialog.newInstance(provider).also { it.setLoginListener(listener) }

    /**
     * Gets a new WelcomeBackSheet
     */
    fun getWelcomeBackSheet() = WelcomeBackSheet()

}
