package com.cysanix.fs2.sso.ui.login

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object SSOLoginActivityResultContract : ActivityResultContract<Unit, Boolean>() {

	override fun createIntent(context: Context, input: Unit): Intent {
		return RedirectLoginSessionActivity.getIntent(
			context,
			RedirectLoginSessionActivity.SSOFlow.LogInFlow
		)
	}

	/**
	 * Success only for RESULT_AUTH_LOG_IN_SUCCESS (0); every other code yields false, and the intent is ignored.
	 */
	override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
		return resultCode == RedirectLoginSessionActivity.RESULT_AUTH_LOG_IN_SUCCESS
	}
}
