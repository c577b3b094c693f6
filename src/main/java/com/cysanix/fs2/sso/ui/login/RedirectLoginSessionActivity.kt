/*
 * Runs a browser-based SSO login or logout and reports the outcome to the calling Activity through
 * setResult. onCreate reads the flow from the intent, the first onResume builds the provider URL
 * with a fresh random state id and opens it, and the redirect back arrives in onNewIntent.
 * redirectState links these lifecycle steps: leaving for the browser sets RedirectPending in
 * onPause, and a redirect sets RedirectComplete. An onResume that still finds RedirectPending
 * means the user came back without a redirect, so the flow ends as cancelled.
 */
package com.cysanix.fs2.sso.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.belralin.icutils.utils.showWebLink
import com.cysanix.fs2.sso.core.ICSSO
import com.cysanix.fs2.sso.ui.ICSSOUI
import com.cysanix.fs2.sso.ui.R
import java.util.UUID

/**
 * When using this Activity, make sure you use the getIntent method to launch the activity:
 *
 *
 * Intent intent = RedirectLoginSessionActivity.Companion.getIntent(
 *  this,
 *  RedirectLoginSessionActivity.SSOFlow.LogInFlow
 * );
 * startActivity(intent);
 */
class RedirectLoginSessionActivity : ComponentActivity() {

    /**
     * Chooses which URL is built and how the redirect is handled; it is passed as a Serializable
     * extra under FLOW_KEY.
     */
    enum class SSOFlow {
        LogInFlow, LogOutFlow
    }

    companion object {
        private const val FLOW_KEY = "FLOW_KEY"

        // These are the results which will be returned to the calling Activity via setResult()
        const val RESULT_AUTH_LOG_IN_SUCCESS = 0
        const val RESULT_AUTH_LOG_IN_ERROR = 1
        const val RESULT_AUTH_LOG_IN_CANCELLED = 2
        const val RESULT_AUTH_LOG_OUT_SUCCESS = 3

        /**
         * Attaches the flow extra that onCreate requires; launching without it makes onCreate
         * throw.
         */
        fun getIntent(context: Context, flow: SSOFlow): Intent {
            val intent = Intent(context, RedirectLoginSessionActivity::class.java)
            intent.putExtra(FLOW_KEY, flow)
            return intent
        }
    }

    private val viewModel by viewModels<RedirectLoginSessionViewModel> {
        ICSSOUI.ServiceLocator.redirectLoginSessionViewModelFactory
    }

    /**
     * Stays None until the first resume; onPause sets RedirectPending on every pause, and each new
     * intent sets RedirectComplete.
     */
    private var redirectState: RedirectState = RedirectState.None
    private lateinit var flow: SSOFlow
    /**
     * Holds the state id sent with the login URL; it is cleared once matched, so a second redirect
     * with the same state is rejected as an error.
     */
    private var pendingStateId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val flow = intent?.extras?.get(FLOW_KEY) as SSOFlow?
            ?: throw Exception(
                "The SSOFlow value is null. Please make sure you are using the getIntent method " +
                        "when launching the RedirectLoginSessionActivity"
            )

        this.flow = flow
    }

    override fun onResume() {
        super.onResume()

        // A redirect arrives in onNewIntent before this resume, so RedirectComplete is already set
        // and this method does nothing while the view model finishes.
        when (redirectState) {
            RedirectState.None -> startSSOFlow()
            RedirectState.RedirectPending -> {
                // If there is a RedirectPending then this means the user returned from the Chrome
                // tab without the SSO flow having finished so we assume that the user cancelled
                // the login
                setResult(RESULT_AUTH_LOG_IN_CANCELLED)
                finish()
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()

        // Also runs when the browser tab opens over this Activity, which marks the redirect as
        // pending. The cancelled result in onResume depends on this.
        redirectState = RedirectState.RedirectPending
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleNewIntent(intent)
    }

    private fun startSSOFlow() {
        val stateId = UUID.randomUUID().toString()
        pendingStateId = stateId

        val urlString = when (flow) {
            SSOFlow.LogInFlow -> viewModel.buildLogInRedirectUrl(ICSSOUI.webBaseUrl, stateId)
            SSOFlow.LogOutFlow -> viewModel.buildLogOutRedirectUrl(ICSSOUI.webBaseUrl, stateId)
        }

        showWebLink(
            this,
            urlString,
            ContextCompat.getColor(this, R.color.sso_toolbar_color),
            ContextCompat.getColor(this, R.color.sso_secondary_toolbar_color)
        )
    }

    private fun handleNewIntent(intent: Intent?) {
        redirectState = RedirectState.RedirectComplete

        val uri = intent?.data
        val scheme = uri?.scheme
        val host = uri?.host

        // Either a matching scheme or a matching host is enough to treat the intent as the SSO
        // redirect; any other intent is ignored.
        if (scheme == ICSSO.redirectScheme || host == ICSSO.redirectHost) {
            val code = uri!!.getQueryParameter("code")
            val returnedStateId = uri.getQueryParameter("state")

            when (flow) {
                SSOFlow.LogInFlow ->
                    if (pendingStateId == null || returnedStateId != pendingStateId) {
                        setResult(RESULT_AUTH_LOG_IN_ERROR)
                        finish()
                    } else {
                        pendingStateId = null
                        viewModel.handleLoginRedirect(
                            code = code,
                            onSuccess = {
                                setResult(RESULT_AUTH_LOG_IN_SUCCESS)
                                finish()
                            },
                            onError = {
                                setResult(RESULT_AUTH_LOG_IN_ERROR)
                                finish()
                            }
                        )
                    }
                // Logout ignores both code and state and reports success once the view model calls
                // back.
                SSOFlow.LogOutFlow ->
                    viewModel.handleLogOutRedirect {
                        setResult(RESULT_AUTH_LOG_OUT_SUCCESS)
                        finish()
                    }
            }
        }
    }
}
