package com.cysanix.fs2.sso.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.cysanix.fs2.sso.core.ICSSO
import com.cysanix.fs2.sso.core.usecase.HandleLoginAuthorisationCodeUseCase
import com.cysanix.fs2.sso.ui.login.RedirectLoginSessionViewModel

/**
 * Settings of the sign-in pages that RedirectLoginSessionActivity opens in the browser. The client
 * id and the redirect scheme and host come from ICSSO, so ICSSO.init must run as well.
 */
object ICSSOUI {

    /**
     * The login page; the logout page is "logout/" under it. Reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webBaseUrl: String
        private set

    var loginUrlBuilder: (String, String, String, String, String) -> String = DefaultLoginUrlBuilder
        private set

    var logoutUrlBuilder: (String, String, String, String, String) -> String = DefaultLogoutUrlBuilder
        private set

    fun init(
        webBaseUrl: String,
        loginUrlBuilder: (String, String, String, String, String) -> String = DefaultLoginUrlBuilder,
        logoutUrlBuilder: (String, String, String, String, String) -> String = DefaultLogoutUrlBuilder
    ) {
        this.webBaseUrl = webBaseUrl
        this.loginUrlBuilder = loginUrlBuilder
        this.logoutUrlBuilder = logoutUrlBuilder
    }

    object ServiceLocator {
        /**
         * The view model is built when the activity first asks for it, so ICSSO's data source is
         * made from the settings ICSSO.init gave by then.
         */
        val redirectLoginSessionViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                RedirectLoginSessionViewModel(
                    HandleLoginAuthorisationCodeUseCase(ICSSO.ssoDataSource),
                    ICSSO.dispatchers
                )
            }
        }
    }
}
