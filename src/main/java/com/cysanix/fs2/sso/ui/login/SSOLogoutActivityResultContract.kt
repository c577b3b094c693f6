package com.cysanix.fs2.sso.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object SSOLogoutActivityResultContract : ActivityResultContract<Unit, Boolean>() {

	override fun createIntent(context: Context, input: Unit): Intent {
		return RedirectLoginSessionActivity.getIntent(
			context,
			RedirectLoginSessionActivity.SSOFlow.LogOutFlow
		)
	}

	/**
	 * Success only for RESULT_AUTH_LOG_OUT_SUCCESS (3); every other code yields false, and the intent is ignored.
	 */
	override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
		return resultCode == RedirectLoginSessionActivity.RESULT_AUTH_LOG_OUT_SUCCESS
	}

}
