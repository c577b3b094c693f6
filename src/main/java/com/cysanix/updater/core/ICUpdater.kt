/*
 * Stores the package id and current version code given to init, and reports whether that version
 * is below a required minimum.
 */
package com.cysanix.updater.core

object ICUpdater {

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var packageId: String
        private set

    /**
     * Until init runs this is Int.MAX_VALUE, so updateNeeded returns false for every minimum.
     */
    private var currentAppVersionCode = Int.MAX_VALUE

    fun init(packageId: String, currentAppVersionCode: Int) {
        ICUpdater.packageId = packageId
        ICUpdater.currentAppVersionCode = currentAppVersionCode
    }

    fun updateNeeded(minimumVersionCode: Int): Boolean {
        return currentAppVersionCode < minimumVersionCode
    }
}
