/*
 * Callback that asks for the POST_NOTIFICATIONS permission through the given launcher. The
 * launcher's own result callback receives the Boolean that says whether it was granted.
 */
package com.cysanix.football.burnley.home

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher

internal class NotificationPermissionRequest(
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) : () -> Unit {
    override fun invoke() = launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
}
