/*
 * Serves an SSO redirect screen: builds login and logout URLs from a base URL and state id plus
 * the shared ICSSO client id and redirect scheme and host, then handles each redirect's return. A
 * login return sends its authorisation code to the use case on the io dispatcher and reports the
 * outcome through callbacks on main. A logout return finds a FanscoreAuthProvider, logs it out and
 * then calls onComplete on main. Work runs in viewModelScope, so it is cancelled when the view
 * model is cleared.
 */
package com.cysanix.fs2.sso.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belralin.icutils.utils.CoroutineDispatchers
import com.cysanix.auth2.core.AuthProvider
import com.cysanix.auth2.core.AuthProviderKey
import com.cysanix.auth2.core.ICAuth
import com.cysanix.auth2.core.ICAuthDefaultAuthProviderKey
import com.cysanix.auth2.core.MissingAuthProviderException
import com.cysanix.fs2.auth.FanscoreAuthProvider
import com.cysanix.fs2.auth.FanscoreAuthProviderKey
import com.cysanix.fs2.sso.core.ICSSO
import com.cysanix.fs2.sso.core.usecase.HandleLoginAuthorisationCodeUseCase
import com.cysanix.fs2.sso.ui.ICSSOUI
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RedirectLoginSessionViewModel(
	private val handleLoginAuthorisationCodeUseCase: HandleLoginAuthorisationCodeUseCase,
	private val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {

	fun buildLogInRedirectUrl(
		baseUrl: String,
		stateId: String
	): String {
		return ICSSOUI.loginUrlBuilder.invoke(
			baseUrl,
			stateId,
			ICSSO.clientId,
			ICSSO.redirectScheme,
			ICSSO.redirectHost
		)
	}

	fun buildLogOutRedirectUrl(
		baseUrl: String,
		stateId: String
	): String {
		return ICSSOUI.logoutUrlBuilder.invoke(
			baseUrl,
			stateId,
			ICSSO.clientId,
			ICSSO.redirectScheme,
			ICSSO.redirectHost
		)
	}

	fun handleLoginRedirect(
		code: String?,
		onSuccess: (jwtToken: String?) -> Unit,
		onError: () -> Unit,
	) {
		// A null code skips the use case and calls onError at once, on the caller's thread.
		if (code != null) {
			viewModelScope.launch(coroutineDispatchers.io) {
				val result = handleLoginAuthorisationCodeUseCase.invoke(code)
				// Both callbacks run on the main dispatcher.
				withContext(coroutineDispatchers.main) {
					// Exactly one callback fires, since a Result is either success or failure, and
					// a successful token may still be null.
					result.onSuccess { jwtToken -> onSuccess(jwtToken) }
					result.onFailure { onError() }
				}
			}
		} else {
			onError()
		}
	}

	fun handleLogOutRedirect(onComplete: () -> Unit) {
		viewModelScope.launch(coroutineDispatchers.io) {
			// Look up the Fanscore provider, falling back to the default provider
			val key: AuthProviderKey = FanscoreAuthProviderKey
			val authProvider: AuthProvider? =
				ICAuth._providers[key] ?: ICAuth._providers[ICAuthDefaultAuthProviderKey]
			// A null lookup also fails this check, so a missing provider ends in the exception.
			if (authProvider !is FanscoreAuthProvider) {
				throw MissingAuthProviderException
			}
			authProvider.logout()
			withContext(coroutineDispatchers.main) {
				onComplete()
			}
		}
	}
}
