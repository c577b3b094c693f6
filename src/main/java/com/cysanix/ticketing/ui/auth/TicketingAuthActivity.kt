/*
 * Hosts an AuthFragment under a toolbar and runs the auth flow passed in the launching intent's
 * "AuthFlow" extra, or short sign-in when that extra is absent. The activity is also the
 * fragment's AuthNavigation: the title callbacks rewrite the toolbar text, and the completion
 * callbacks do nothing. Back presses go to the fragment first.
 */
package com.cysanix.ticketing.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.fs.auth.ui.AuthFragment
import com.cysanix.fs.auth.ui.AuthNavigation
import com.cysanix.ticketing.R

class TicketingAuthActivity: AppCompatActivity(), AuthNavigation {

    private lateinit var authFragment: AuthFragment

    /**
     * Lazy, so the intent is read only when onCreate builds the fragment; the cast throws if the
     * extra holds null or another type.
     */
    private val authFlow: AuthFragment.AuthFlow by lazy {
        if (intent.hasExtra("AuthFlow")) {
            intent.getSerializableExtra("AuthFlow") as AuthFragment.AuthFlow
        } else {
            AuthFragment.AuthFlow.SIGN_IN_SHORT
        }
    }

    override fun showSignInTitle(email: String) {
        findViewById<TextView>(R.id.ic_ticketing_toolbar_title).text = getString(R.string.ticketing_sign_in_title)
    }

    override fun showSignUpTitle() {
        findViewById<TextView>(R.id.ic_ticketing_toolbar_title).text = getString(R.string.ticketing_sign_up_title)
    }

    /**
     * False means the activity itself consumes nothing here.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    override fun onAuthFinished() {

    }

    override fun onEmailEntered(email: String) {

    }

    override fun onAuthSuccess() {

    }

    override fun onAuthCancelled() {

    }


    override fun onBackPressed() {
        // Only when the fragment declines the press does the default back behaviour run;
        // authFragment must already be set by onCreate.
        if (!(authFragment as AuthNavigation).handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticketing_activity_auth)
        setSupportActionBar(findViewById(R.id.auth_activity_toolbar))

        // Shows or removes the logo area according to a boolean resource.
        findViewById<View>(R.id.toolbar_layout).visibility = if (resources.getBoolean(R.bool.ticketing_login_show_logo)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.ic_ticketing_toolbar_title).text = getString(R.string.ticketing_sign_in_title)

        authFragment = AuthFragment.newInstance(authFlow)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.auth_fragment_container, authFragment)
            commit()
        }
    }
}
