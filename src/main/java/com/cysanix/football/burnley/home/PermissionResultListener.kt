package com.cysanix.football.burnley.home

// The permission result is not acted upon.
internal object PermissionResultListener : (Boolean) -> Unit {
    /**
     * Stateless object, so one shared instance serves every permission launcher.
     */
    override fun invoke(isGranted: Boolean) = Unit
}
