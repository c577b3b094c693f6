/*
 * Routes an accompanist permission status to one callback: a grant goes straight through, while a
 * denial opens either the system prompt or a rationale dialog.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package com.cysanix.football.burnley.push.utils

import android.os.Build
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus

fun handleNotificationPermissions(
    status: PermissionStatus,
    onPermissionGranted: () -> Unit,
    onShowNotificationPrompt: () -> Unit,
    onShowNotificationRationaleDialog: () -> Unit
) {
    when {
        status is PermissionStatus.Denied -> {
            if (status.shouldShowRationale) {
                // On Android 13 and above a denial with rationale opens the system prompt again;
                // older versions show the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    onShowNotificationPrompt()
                } else {
                    onShowNotificationRationaleDialog()
                }
            } else {
                onShowNotificationRationaleDialog()
            }
        }

        status == PermissionStatus.Granted -> {
            onPermissionGranted()
        }
    }
}
