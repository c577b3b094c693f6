package com.cysanix.fs2.sso.ui.login

/**
 * Visible only in this file; each state is a singleton, so compare with is.
 */
private sealed interface RedirectState {
	object None : RedirectState
	object RedirectPending : RedirectState
	object RedirectComplete : RedirectState
}
