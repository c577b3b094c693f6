package com.cysanix.fs2.sso.ui.login

/**
 * Where the activity is in its browser round trip; each state is a singleton, so compare with is.
 */
internal sealed interface RedirectState {
	object None : RedirectState
	object RedirectPending : RedirectState
	object RedirectComplete : RedirectState
}
